/*
 * FileCallback that logs the generated file path and forwards it to the callback. A failure is
 * silently ignored, so the callback never fires.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.callback.FileCallback
import com.ql.recovery.util.JLog

private class ImageViewModelGetPathFromBitmap(
    private val callback: (String) -> Unit
) : FileCallback {
    override fun onSuccess(filePath: String) {
        JLog.d("生成新文件路径： $filePath")
        callback(filePath)
    }

    override fun onFailed(message: String) {
    }
}
