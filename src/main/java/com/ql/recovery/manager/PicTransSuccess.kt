/*
 * Hands the received content, which may be null, unchanged to result.
 */
package com.ql.recovery.manager

internal class PicTransSuccess(private val result: (String?) -> Unit) : Function1<String?, Unit> {
    override fun invoke(content: String?) {
        result(content)
    }
}
