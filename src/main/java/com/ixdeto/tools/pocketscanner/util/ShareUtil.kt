/*
 * Shares one local file through the system chooser. The receiving app gets a FileProvider content
 * URI with a read grant rather than a raw path.
 */
package com.ixdeto.tools.pocketscanner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a local file with other apps through the app's FileProvider (authority
 * "<package>.fileprovider", declared in the manifest).
 */
object ShareUtil {

    @JvmStatic
    fun shareFile(context: Context, path: String?) {
        // A null path returns silently, with no chooser shown.
        if (path == null) return
        val file = File(path)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND).apply {
            setType(type)
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(intent, "分享")
        // A context that is not an activity needs NEW_TASK to start the chooser.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
