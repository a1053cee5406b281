/*
 * Once the current user is known, builds a FileWithType for the file at path, stamped with the
 * user's id, the file's on-disk length and the current time. A fileId of 0 inserts a new record
 * whose id reaches callback through SavedFileIdHandler. Any other id goes to
 * DBManager.updateFileName, which only notifies the base fragment and never calls callback. A null
 * user saves nothing.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.UserInfo
import com.ixdeto.tools.pocketscanner.model.DBManager

import java.io.File

internal class SavedFileRecordHandler(
    private val path: String,
    private val fileId: Long,
    private val title: String,
    private val cover: String,
    private val type: String,
    private val listType: String,
    private val json: String?,
    private val context: Context,
    private val callback: (fileId: Long) -> Unit
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        if (userInfo == null) return
        val file = File(path)
        val fileInfo = FileWithType(
            fileId,
            userInfo.id,
            title,
            cover,
            path,
            file.length(),
            System.currentTimeMillis(),
            type,
            "image",
            listType,
            json
        )
        if (fileId != 0L) {
            DBManager.updateFileName(context, fileInfo, FileRenameDone)
        } else {
            DBManager.insertFile(context, fileInfo, SavedFileIdHandler(callback))
        }
    }
}
