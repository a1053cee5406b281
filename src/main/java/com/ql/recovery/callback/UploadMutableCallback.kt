package com.ql.recovery.callback

/**
 * onSuccess receives the URLs of all uploaded files; onFailed a message for each failed one.
 */
interface UploadMutableCallback {
    fun onSuccess(pathList: List<String>)
    fun onFailed(msg: String)
}
