/*
 * Maps any Throwable to result(false), so an error looks like an unsuccessful unbind.
 */
package com.ql.recovery.manager

internal class UnbindFailure(private val result: (Boolean) -> Unit) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        result(false)
    }
}
