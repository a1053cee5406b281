/*
 * Adapts BitmapCallback to a plain function. A rendered bitmap is forwarded to callback, while a
 * failure shows a toast with the message and skips callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ixdeto.tools.pocketscanner.callback.BitmapCallback
import com.ql.recovery.util.ToastUtil

class ViewToBitmapCallback(
    private val callback: (Bitmap) -> Unit,
    private val context: Context
) : BitmapCallback {

    override fun onSuccess(bitmap: Bitmap) {
        callback(bitmap)
    }

    override fun onFailed(msg: String) {
        ToastUtil.showShort(context, "保存失败：$msg")
    }

}
