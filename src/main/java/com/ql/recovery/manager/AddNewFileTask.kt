/*
 * Saves a captured camera Image as a rotated JPEG in the app's external pictures directory and
 * hands its path to callback on the UI thread. invoke decodes the bytes of the first plane into a
 * Bitmap, rotates it by orientation degrees and compresses it at quality 80. The task closes image
 * itself, so the caller must not use it afterwards.
 */
package com.ql.recovery.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import com.ql.recovery.util.JLog
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/**
 * desc: 将拍摄的图像按方向旋转后保存为 jpg，并在主线程回调文件路径
 */
class AddNewFileTask constructor(
    private val activity: Activity,
    private val orientation: Float,
    private val image: Image,
    private val callback:(String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // When external storage is unavailable the directory is null, and the task ends without
        // writing a file or calling back.
        val directory = activity.getExternalFilesDir("pictures")
        if (directory != null) {
            val filePath = StringBuilder()
                .append(directory.path)
                .append(File.separator)
                .append(System.currentTimeMillis())
                .append(".jpg")
                .toString()

            val file = File(filePath)

            if (!file.exists()) {
                file.createNewFile()
            }
            JLog.i("orientation = $orientation")
            val stream = FileOutputStream(file)
            try {
                val buffer: ByteBuffer = image.planes[0].buffer
                val data = ByteArray(buffer.remaining())
                buffer.get(data)
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, BitmapFactory.Options())
                // An undecodable buffer returns early; finally still closes the stream and image,
                // but callback is never called.
                if (bitmap == null) {
                    return
                }
                val matrix = Matrix()
                matrix.postRotate(orientation)
                // A 90 or 270 degree rotation swaps the sides, so 4000x3000 becomes 3000x4000;
                // filter true smooths the resampling.
                val outBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                outBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                stream.flush()
            } finally {
                stream.close()
                image.close()
            }
            activity.runOnUiThread {
                callback(filePath)
            }
        }
    }
}
