/*
 * Passes the received Boolean unchanged to result, so true or false reaches the caller as is.
 */
package com.ql.recovery.manager

internal class SendEmsCodeSuccess(private val result: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        result(isSuccess)
    }
}
