package com.ql.recovery.callback

/**
 * onSuccess receives the path of the written file; onFailed a message.
 */
interface FileCallback {
    fun onSuccess(filePath: String)
    fun onFailed(msg: String)
}
