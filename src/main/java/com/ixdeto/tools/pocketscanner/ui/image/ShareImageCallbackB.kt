/*
 * Shares the written file through ShareUtil when the save succeeds; a failed save produces no
 * message and no share.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class ShareImageCallbackB(private val context: Context) : FileCallback {
    override fun onSuccess(filePath: String) {
        ShareUtil.shareFile(context, filePath)
    }

    override fun onFailed(failedInfo: String) {}
}
