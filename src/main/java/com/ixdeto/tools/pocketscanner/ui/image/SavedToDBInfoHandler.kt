/*
 * Builds a FileWithType record for the file at path once the user info arrives. The record takes
 * the user's id, the file size, the current time and the category "image". A nonzero id updates an
 * existing record. A zero id inserts a new one and reports its id to the callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.config.Config
import com.ixdeto.tools.pocketscanner.model.DBManager
import com.ql.recovery.util.JLog
import java.io.File

private class SavedToDBInfoHandler(
    private val path: String,
    private val id: Long,
    private val name: String,
    private val cover: String,
    private val type: String,
    private val model: ImageViewModel,
    private val json: String,
    private val context: Context,
    private val callback: (Long) -> Unit
) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        // With null info nothing is stored and the callback never runs.
        if (info == null) {
            return
        }
        // File.length() returns 0 if the path does not exist, so a missing file is recorded with
        // size 0.
        val file = File(path)
        val fileBean = FileWithType(
            id,
            info.id,
            name,
            cover,
            path,
            file.length(),
            System.currentTimeMillis(),
            type,
            "image",
            model.getTypeName(type),
            json
        )
        // An update never calls callback; it passes the no-op FileNameUpdated instead.
        if (id != 0L) {
            DBManager.updateFileName(
                context,
                fileBean,
                FileNameUpdated
            )
            return
        }
        DBManager.insertFile(context, fileBean) {
            JLog.d("insertFile:$it")
            // Only a non-null insert result triggers the callback and the message to
            // baseFragmentHandler, which is skipped when no handler is set.
            it?.apply {
                callback(this.id)
                Config.baseFragmentHandler?.sendEmptyMessage(65537)
            }
        }
    }

}
