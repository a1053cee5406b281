/*
 * Takes the record returned by a database insert. When the record is non-null, it passes its id to
 * the callback and then sends message 65537 to the base fragment handler; a null record does
 * nothing.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.bean.FileWithType
import com.ql.recovery.config.Config
import com.ql.recovery.util.JLog

internal class SavedFileIdHandler(
    private val callback: (fileId: Long) -> Unit
) : (FileWithType?) -> Unit {

    override fun invoke(fileRecord: FileWithType?) {
        JLog.d("f = " + fileRecord)
        if (fileRecord != null) {
            callback.invoke(fileRecord.id)
            // notify the base fragment through its handler
            Config.baseFragmentHandler?.sendEmptyMessage(65537)
        }
    }
}
