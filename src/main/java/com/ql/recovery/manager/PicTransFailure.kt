/*
 * Reports any Throwable as result(null) and discards the error itself.
 */
package com.ql.recovery.manager

internal class PicTransFailure(private val result: (String?) -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        result(null)
    }
}
