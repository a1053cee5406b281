package com.ql.recovery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ql.recovery.config.Config
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * App helpers shared by the core module and the app: channel, screen size, dates, links, cache.
 */
object AppUtil {

    /**
     * The install channel id (see Config.getChannelName), from the manifest meta-data
     * UMENG_CHANNEL; Config.CHANNEL_ID when it is missing or unknown.
     */
    @JvmStatic
    fun getChannel(context: Context): Int {
        val channel = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return when (channel?.lowercase(Locale.ROOT)) {
            "huawei" -> 3
            "vivo" -> 4
            "oppo" -> 5
            "yingyongbao" -> 6
            "xiaomi" -> 7
            "honor" -> 15
            else -> Config.CHANNEL_ID
        }
    }

    @JvmStatic
    fun isHarmonyOS(): Boolean {
        return try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            "harmony".equals(clz.getMethod("getOsBrand").invoke(clz)?.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    @JvmStatic
    fun getPackageVersionName(context: Context, packageName: String): String {
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun checkPackageInfo(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * time is in milliseconds.
     */
    @JvmStatic
    fun timeStamp2Date(time: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
    }

    @JvmStatic
    fun getTodayDate(): String = timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd")

    @JvmStatic
    fun getTodayYear(): String = timeStamp2Date(System.currentTimeMillis(), "yyyy")

    @JvmStatic
    fun getTodayMonth(): String = timeStamp2Date(System.currentTimeMillis(), "MM")

    @JvmStatic
    fun getTodayDay(): String = timeStamp2Date(System.currentTimeMillis(), "dd")

    @JvmStatic
    fun openLink(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens a local document with the app that handles its type, through the app's FileProvider
     * (authority "<package>.fileprovider").
     */
    @JvmStatic
    fun openDoc(context: Context, path: String) {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        openFile(context, path, type)
    }

    @JvmStatic
    fun openZip(context: Context, path: String) {
        openFile(context, path, "application/zip")
    }

    private fun openFile(context: Context, path: String, type: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    @JvmStatic
    fun getExternalCacheSize(context: Context): String {
        val size = context.externalCacheDir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fKB", size / 1024.0)
            else -> String.format(Locale.ROOT, "%.2fMB", size / 1024.0 / 1024.0)
        }
    }

    @JvmStatic
    fun cleanExternalCache(context: Context) {
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
