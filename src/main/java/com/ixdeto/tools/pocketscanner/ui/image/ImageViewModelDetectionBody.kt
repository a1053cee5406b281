/*
 * Turns a detection response string into a BdDetection and reports to the callback either an empty
 * name with null JSON, or a file name from the view model plus the re-serialised detection
 * results.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.ql.recovery.bean.BdDetection
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.ToastUtil

internal class ImageViewModelDetectionBody(
    private val callback: (String, String?) -> Unit,
    private val context: Context,
    private val model: ImageViewModel,
    private val type: String
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // A missing response is reported the same way as an error.
        if (result == null) {
            callback("", null)
        } else {
            // Every forward slash is removed before parsing.
            val bdDetection = GsonUtils.fromJson(result.replace("/", ""), BdDetection::class.java)
            // Any non-null errorCode counts as a failure.
            if (bdDetection.errorCode != null) {
                ToastUtil.showShort(context, "请稍后重试")
                callback("", null)
            } else {
                val fileName = model.getFileName(type)
                val json = GsonUtils.toJson(bdDetection.results)
                callback(fileName, json)
            }
        }
    }
}
