/*
 * A function object for sharing a bitmap: it writes the image into the cache as PNG and hands the
 * resulting path to ShareUtil.shareFile.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.util.FileUtil
import com.ixdeto.tools.pocketscanner.util.ShareUtil
import com.ql.recovery.util.ToastUtil

private class ShareImageSaver(private val context: Context) :
    (Bitmap) -> Unit {

    override fun invoke(p1: Bitmap) = FileUtil.saveImageToCache(
        context,
        p1,
        Bitmap.CompressFormat.PNG,
        object : FileCallback {
            // Sharing starts only after the cache write succeeds, so it always receives a path
            // that was written.
            override fun onSuccess(filePath: String) =
                ShareUtil.shareFile(
                    context,
                    filePath
                )

            // The failure message is discarded, and unlike the save tasks the toast is shown
            // directly, without launchMain.
            override fun onFailed(msg: String) {
                ToastUtil.showShort(
                    context,
                    "分享失败"
                )
            }
        }
    )

}
