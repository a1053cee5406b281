package com.ql.recovery.util

import android.util.Log
import com.ql.recovery.config.Config

/**
 * Log helper for the app and the core module; lines are written only while Config.isDebug is on.
 */
object JLog {
    private const val TAG = "JLog"

    @JvmStatic
    fun d(msg: String) {
        if (Config.isDebug) Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        if (Config.isDebug) Log.i(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        if (Config.isDebug) Log.e(TAG, msg)
    }
}
