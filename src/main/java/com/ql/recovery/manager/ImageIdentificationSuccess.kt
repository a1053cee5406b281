/*
 * Passes the identified text, possibly null, straight through to result.
 */
package com.ql.recovery.manager

internal class ImageIdentificationSuccess(private val result: (String?) -> Unit) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        result(text)
    }
}
