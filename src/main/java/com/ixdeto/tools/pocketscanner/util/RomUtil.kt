package com.ixdeto.tools.pocketscanner.util

import android.text.TextUtils

/**
 * Tells Huawei's EMUI apart from other systems by its build property ro.build.version.emui.
 */
object RomUtil {
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"

    @JvmStatic
    fun isEmui(): Boolean = !TextUtils.isEmpty(getProp(KEY_VERSION_EMUI))

    private fun getProp(name: String): String? {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            systemProperties.getMethod("get", String::class.java).invoke(null, name) as String?
        } catch (e: Exception) {
            null
        }
    }
}
