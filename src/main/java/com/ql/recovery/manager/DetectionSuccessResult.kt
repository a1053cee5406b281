/*
 * Forwards the detection reply string, which may be null, to result.
 */
package com.ql.recovery.manager

class DetectionSuccessResult(private val result: (String?) -> Unit) : (String?) -> Unit{
    override fun invoke(url: String?) {
        result(url)
    }
}
