/*
 * A function object that saves a bitmap through FileUtil.saveImage and reports the result with the
 * same toasts as SavedToAlbumCallback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ql.recovery.callback.Callback
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ql.recovery.util.ToastUtil

private class SavedToAlbumSaver(private val context: Context, private val name: String) :
    (Bitmap) -> Unit {

    /**
     * ".png" is always appended, so name must have no extension; "scan" becomes "scan.png".
     */
    override fun invoke(p1: Bitmap) = FileUtil.saveImage(
        context,
        p1,
        "$name.png",
        object : Callback {
            override fun onSuccess() = ToastUtil.showShort(
                context,
                "保存成功"
            )

            override fun onFailed(msg: String) = ToastUtil.showShort(
                context,
                "保存失败：$msg"
            )
        }
    )

}
