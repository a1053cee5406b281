/*
 * FileCallback that runs DataManager.imageIdentification on a file once it has been written. It
 * passes the raw response to the callback only when that response parses to a BdRecognize with a
 * non-empty result list, and otherwise passes null. A failed write only shows a toast and never
 * invokes the callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.ql.recovery.bean.BdRecognize
import com.ql.recovery.callback.FileCallback
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil

internal class ImageViewModelGetImageIdentification(
    private val context: Context,
    private val type: String,
    private val callback: (String?) -> Unit
) : FileCallback {
    override fun onSuccess(filePath: String) {
        JLog.d("filePath: $filePath")
        DataManager.imageIdentification(context, type, filePath) { result ->
            if (result == null) {
                callback(null)
            } else {
                // Backslashes are stripped only for this check; the callback still gets the
                // original, unstripped string.
                val results =
                    GsonUtils.fromJson(result.replace("\\", ""), BdRecognize::class.java).result
                // Covers both a missing result list and an empty one.
                if (results.isNullOrEmpty()) {
                    callback(null)
                } else {
                    callback(result)
                }
            }
        }
    }

    /**
     * The callback is not called here, so a caller waiting on it gets no answer.
     */
    override fun onFailed(message: String) {
        ToastUtil.showShort(context, "裁剪失败")
    }
}
