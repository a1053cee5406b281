/*
 * Forwards the converted file's URL string, which may be null, to result.
 */
package com.ql.recovery.manager

class FileConvertSuccess(private val result:(String?) -> Unit) : (String?) -> Unit{
    override fun invoke(url: String?) {
        result(url)
    }
}
