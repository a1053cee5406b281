/*
 * Reports a failed feedback submission as result(null), which is distinct from false.
 */
package com.ql.recovery.manager

class FeedbackFailure(private val result:(Boolean?)->Unit) : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        result(null)
    }

}
