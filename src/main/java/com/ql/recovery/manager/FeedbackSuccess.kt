/*
 * Forwards the server's Boolean, which may be null, for a submitted feedback.
 */
package com.ql.recovery.manager

/**
 * desc: 反馈成功
 */
class FeedbackSuccess(private val result:(Boolean?)->Unit) : (Boolean?) -> Unit{
    override fun invoke(p1: Boolean?) {
        result(p1)
    }

}
