/*
 * Rotates a bitmap by the given degrees into a new filtered bitmap. It saves that bitmap with the
 * given suffix, using the current millisecond timestamp as the name, and passes the saved path to
 * callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

import com.ixdeto.tools.pocketscanner.util.FileUtil

inline fun rotateAndSaveBitmap(rotateAngle: Int, bitmap: Bitmap, context: Context, suffix: String, crossinline callback: (String) -> Unit) {
    val matrix = Matrix()
    matrix.postRotate(rotateAngle.toFloat())
    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    FileUtil.saveImageToFile(context, rotatedBitmap, System.currentTimeMillis().toString(), suffix, pathFileCallback(callback))
}
