/*
 * Writes a bitmap into the cache as JPEG and then stores a database record that also carries a
 * list of strings. When the cache write succeeds, the path is logged and the list is serialised to
 * JSON with Gson. The path, the JSON and the type name go to model.savedFileInDB, and the id it
 * returns is forwarded to the callback. If the write fails, the callback is never called and a
 * toast with the message is shown instead.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil

internal class SavedFromListSaveTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val model: ImageViewModel,
    private val id: Long,
    private val name: String,
    private val list: List<String>,
    private val type: String,
    private val callback: (Long) -> Unit
) {

    fun invoke() = FileUtil.saveImageToCache(
        context,
        bitmap,
        Bitmap.CompressFormat.JPEG,
        object : FileCallback {
            override fun onSuccess(filePath: String) {
                JLog.d("filePath: $filePath")
                // The list is serialised when the write completes, not at construction, so it
                // reflects the list's contents at that moment.
                val json = GsonUtils.toJson(list)
                model.savedFileInDB(
                    context,
                    id,
                    name,
                    filePath,
                    json,
                    type,
                    model.getTypeName(type)
                ) {
                    callback(it)
                }
            }

            override fun onFailed(msg: String) {
                // As in SavedFromIdSaveTask, the failure toast goes through model.launchMain.
                model.launchMain {
                    ToastUtil.showShort(
                        context,
                        "保存失败：$msg"
                    )
                }
            }

        }
    )

}
