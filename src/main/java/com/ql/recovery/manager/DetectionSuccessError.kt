/*
 * Turns any detection request error into result(null).
 */
package com.ql.recovery.manager

class DetectionSuccessError(private val result:(String?) -> Unit) : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        result(null)
    }

}
