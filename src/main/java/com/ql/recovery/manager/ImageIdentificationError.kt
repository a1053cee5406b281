/*
 * Maps any Throwable to result(null), so callers see a failure as a null string.
 */
package com.ql.recovery.manager

internal class ImageIdentificationError(private val result: (String?) -> Unit) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        result(null)
    }
}
