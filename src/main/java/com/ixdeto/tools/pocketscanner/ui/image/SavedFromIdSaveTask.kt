/*
 * Saves a bitmap to a file and then records it in the database under the given id.
 * FileUtil.saveImageToFile reports back through a FileCallback. On success, model.savedFileInDB
 * stores the record and passes the resulting id to the caller's callback through
 * SavedFromIdSuccess. On failure, SavedFromIdFailure shows a toast ending with the failure
 * message.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.ToastUtil

private class SavedFromIdSuccess(private val callback: (Long) -> Unit) : (Long) -> Unit {

    override fun invoke(id: Long) = callback(id)

}

private class SavedFromIdFailure(private val context: Context, private val msg: String) : () -> Unit {

    override fun invoke() =
        ToastUtil.showShort(context, "保存失败：$msg")

}

internal class SavedFromIdSaveTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val name: String,
    private val type: String,
    private val model: ImageViewModel,
    private val id: Long,
    private val callback: (Long) -> Unit
) {

    fun invoke() = FileUtil.saveImageToFile(
        context,
        bitmap,
        name,
        type,
        object : FileCallback {
            // The saved path is passed twice, so the argument that SavedFromListSaveTask fills
            // with JSON gets the file path here.
            override fun onSuccess(filePath: String) =
                model.savedFileInDB(
                    context,
                    id,
                    name,
                    filePath,
                    filePath,
                    type,
                    model.getTypeName(type),
                    SavedFromIdSuccess(callback)
                )

            override fun onFailed(msg: String) {
                // The toast is shown through model.launchMain instead of directly inside the file
                // callback.
                model.launchMain { SavedFromIdFailure(context, msg).invoke() }
            }

        }
    )

}
