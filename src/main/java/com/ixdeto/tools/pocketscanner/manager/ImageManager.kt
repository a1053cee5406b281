package com.ixdeto.tools.pocketscanner.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Loads images as bitmaps and stores bitmaps as image files. Each call reports once, on the
 * calling thread, before it returns; an image that cannot be read is not reported.
 */
object ImageManager {

    fun getBitmap(context: Context, path: String, callback: (Bitmap) -> Unit) {
        // Album picks arrive as content:// uri strings, camera shots as file paths.
        if (path.startsWith("content:")) return getBitmap(context, Uri.parse(path), callback)
        BitmapFactory.decodeFile(path)?.let { callback(it) }
    }

    fun getBitmap(context: Context, uri: Uri, callback: (Bitmap) -> Unit) {
        decode(context, uri)?.let { callback(it) }
    }

    /**
     * Copies the image behind the uri into the cache and reports its bitmap and the copy's path.
     */
    fun getPath(context: Context, uri: Uri, callback: (Bitmap, String) -> Unit) {
        val bitmap = decode(context, uri) ?: return
        callback(bitmap, save(context, bitmap))
    }

    /**
     * Stores the bitmap in the cache and reports the file's path.
     */
    fun getPath(context: Context, bitmap: Bitmap, callback: (String) -> Unit) {
        callback(save(context, bitmap))
    }

    private fun decode(context: Context, uri: Uri): Bitmap? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    // Named by the current time; the counter keeps names apart within one millisecond.
    private var count = 0

    @Synchronized
    private fun save(context: Context, bitmap: Bitmap): String {
        val dir = context.externalCacheDir ?: context.cacheDir
        val file = File(dir, "${System.currentTimeMillis()}_${count++}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
