/*
 * Reports a file save to the user. On success it shows a short confirmation toast and then shares
 * the file; on failure it shows the failure message as a short toast.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ql.recovery.util.ToastUtil

internal class ShareTxtCallback(private val context: Context) : FileCallback {
    override fun onSuccess(filePath: String) {
        ToastUtil.showShort(context, "保存成功")
        ShareUtil.shareFile(context, filePath)
    }

    override fun onFailed(failedInfo: String) {
        ToastUtil.showShort(context, failedInfo)
    }
}
