/*
 * Wraps a nullable-path lambda as a FileCallback: success passes the file path, while failure
 * passes null and drops the message.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.callback.FileCallback

inline fun generate(crossinline callback: (String?) -> Unit): FileCallback {
    return object : FileCallback {
        override fun onSuccess(filePath: String) {
            callback.invoke(filePath)
        }

        override fun onFailed(failedInfo: String) {
            callback.invoke(null)
        }
    }
}
