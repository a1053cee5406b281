/*
 * Wraps a non-null path lambda as a FileCallback; the lambda runs only on success, and nothing is
 * called on failure.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.callback.FileCallback

inline fun pathFileCallback(crossinline callback: (String) -> Unit): FileCallback {
    return object : FileCallback {
        override fun onSuccess(filePath: String) {
            callback.invoke(filePath)
        }

        override fun onFailed(failedInfo: String) {
        }
    }
}
