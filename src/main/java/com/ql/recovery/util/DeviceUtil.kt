package com.ql.recovery.util

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Device id for the login bodies. BaseLoader saves the first value under "uuid" and reuses it.
 */
object DeviceUtil {

    @JvmStatic
    fun getUUID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        }
    }
}
