/*
 * Reports any file conversion error to result as null.
 */
package com.ql.recovery.manager

class FileConvertFailure(private val result:(String?) -> Unit) : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        result(null)
    }

}
