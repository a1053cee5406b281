/*
 * Reports the outcome of an album save as a short toast. Success shows fixed text, and failure
 * shows fixed text followed by the given message.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import com.ql.recovery.callback.Callback
import com.ql.recovery.util.ToastUtil

class SavedToAlbumCallback(private val context: Context) : Callback {

    override fun onSuccess() {
        ToastUtil.showShort(
            context,
            "保存成功"
        )
    }

    override fun onFailed(msg: String) {
        ToastUtil.showShort(
            context,
            "保存失败：$msg"
        )
    }

}
