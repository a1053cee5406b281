package com.ql.recovery.callback

/**
 * onSuccess receives the uploaded file's URL; onFailed a message.
 */
interface UploadCallback {
    fun onSuccess(path: String)
    fun onFailed(msg: String)
}
