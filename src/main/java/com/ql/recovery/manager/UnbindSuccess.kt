/*
 * Forwards the received Boolean unchanged to result, whether true or false.
 */
package com.ql.recovery.manager

internal class UnbindSuccess(private val result: (Boolean) -> Unit) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        result(success)
    }
}
