package com.ixdeto.tools.pocketscanner.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.ql.recovery.callback.Callback
import com.ql.recovery.callback.FileCallback
import com.ixdeto.tools.pocketscanner.callback.BitmapCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Files of the app: images saved to the cache, to the app's files or to the album, conversions
 * between files, bytes and base64, zip archives, and the cache clean-up. The save methods call
 * back before they return.
 */
object FileUtil {

    private fun cacheDir(context: Context): File = context.externalCacheDir ?: context.cacheDir

    private fun filesDir(context: Context, type: String): File {
        val dir = context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    private fun extensionOf(format: Bitmap.CompressFormat): String {
        return when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
    }

    private fun writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, file: File, callback: FileCallback) {
        try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            callback.onSuccess(file.absolutePath)
        } catch (e: Exception) {
            callback.onFailed(e.message ?: "save failed")
        }
    }

    /**
     * Saves to the cache as name.jpg.
     */
    @JvmStatic
    fun saveImageToCache(context: Context, bitmap: Bitmap, name: String, callback: FileCallback) {
        writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, File(cacheDir(context), "$name.jpg"), callback)
    }

    /**
     * Saves to the cache under the current millisecond time, in the given format.
     */
    @JvmStatic
    fun saveImageToCache(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, callback: FileCallback) {
        val name = System.currentTimeMillis().toString() + "." + extensionOf(format)
        writeBitmap(bitmap, format, File(cacheDir(context), name), callback)
    }

    /**
     * Saves to the app's files, in a folder named after the type (e.g. SCAN_DOC), as name.jpg.
     */
    @JvmStatic
    fun saveImageToFile(context: Context, bitmap: Bitmap, name: String, type: String, callback: FileCallback) {
        writeBitmap(bitmap, Bitmap.CompressFormat.JPEG, File(filesDir(context, type), "$name.jpg"), callback)
    }

    /**
     * Saves a bitmap to the album (Pictures) under name.
     */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, name: String, callback: Callback) {
        val fileName = if (name.contains(".")) name else "$name.jpg"
        val format = if (fileName.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri == null) {
                    callback.onFailed("insert failed")
                    return
                }
                context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { bitmap.compress(format, 100, it) }
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            }
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onFailed(e.message ?: "save failed")
        }
    }

    /**
     * Saves an image file to the album under its own file name.
     */
    @JvmStatic
    fun saveImage(context: Context, path: String, callback: Callback) {
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            callback.onFailed("cannot read $path")
            return
        }
        saveImage(context, bitmap, File(path).name, callback)
    }

    /**
     * Writes base64 content (surrounding JSON quotes are skipped by the decoder) to the app's
     * files as dir/name.ext, or name(1).ext and so on when that file is taken, and returns the path.
     */
    @JvmStatic
    fun base64ToFile(context: Context, dir: String, base64: String, ext: String, name: String): String {
        val folder = filesDir(context, dir)
        var file = File(folder, "$name.$ext")
        var copy = 0
        while (file.exists()) file = File(folder, "$name(${++copy}).$ext")
        byteToFile(Base64.decode(base64, Base64.DEFAULT), file.absolutePath)
        return file.absolutePath
    }

    /**
     * Zips the files into zipPath, each under its own name. Returns zipPath, or null on failure.
     */
    @JvmStatic
    fun zipFiles(paths: List<String>, zipPath: String): String? {
        return try {
            ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
                paths.forEach { path ->
                    val file = File(path)
                    zip.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            zipPath
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun uriToByteArray(context: Context, uri: Uri): ByteArray {
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
    }

    @JvmStatic
    fun pathToByteArray(context: Context, path: String): ByteArray {
        return File(path).readBytes()
    }

    @JvmStatic
    fun byteToFile(bytes: ByteArray, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * Writes the text to the app's files as txt/name.txt.
     */
    @JvmStatic
    fun savedToTxt(context: Context, name: String, text: String, callback: FileCallback) {
        try {
            val file = File(filesDir(context, "txt"), "$name.txt")
            file.writeText(text)
            callback.onSuccess(file.absolutePath)
        } catch (e: Exception) {
            callback.onFailed(e.message ?: "save failed")
        }
    }

    /**
     * Copies what the window shows inside the view, surfaces included (e.g. a GPUImageView), into
     * a bitmap. The callback comes on the main thread.
     */
    @JvmStatic
    fun copyViewToBitmap(view: View, window: Window, callback: BitmapCallback) {
        if (view.width <= 0 || view.height <= 0) {
            callback.onFailed("view not laid out")
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        PixelCopy.request(window, rect, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) {
                callback.onSuccess(bitmap)
            } else {
                callback.onFailed("copy failed: $result")
            }
        }, Handler(Looper.getMainLooper()))
    }

    /**
     * Empties the app's cache folders (internal and external).
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
