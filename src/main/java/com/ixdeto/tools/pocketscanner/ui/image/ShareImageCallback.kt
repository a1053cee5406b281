/*
 * On a successful save, opens a share of the written file through ShareUtil; on failure it neither
 * shows nor shares anything.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.ShareUtil

internal class ShareImageCallback(private val context: Context) : FileCallback {
    override fun onSuccess(filePath: String) {
        ShareUtil.shareFile(context, filePath)
    }

    override fun onFailed(failedInfo: String) {}
}
