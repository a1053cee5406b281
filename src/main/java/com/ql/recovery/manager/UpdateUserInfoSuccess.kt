/*
 * Forwards the received message string unchanged to result.
 */
package com.ql.recovery.manager

internal class UpdateUserInfoSuccess(private val result: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        result(msg)
    }
}
