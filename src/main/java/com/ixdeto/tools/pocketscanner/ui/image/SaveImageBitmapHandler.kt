/*
 * Takes a bitmap, saves it into the cache under the fixed name, and on success opens a share for
 * the resulting path.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap

import com.ixdeto.tools.pocketscanner.util.FileUtil

internal class SaveImageBitmapHandler(private val context: Context, private val name: String) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        FileUtil.saveImageToCache(context, bitmap, name, ShareImageCallback(context))
    }
}
