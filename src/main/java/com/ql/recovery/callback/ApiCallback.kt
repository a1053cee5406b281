/*
 * Generic async result: success carries typed data, and failed carries an error message.
 */
package com.ql.recovery.callback

interface ApiCallback<T> {
    fun success(data: T)
    fun failed(msg: String)
}
