package com.ql.recovery.util

import android.content.Context
import android.widget.Toast

/**
 * Toast helper; a null context (a detached fragment) shows nothing.
 */
object ToastUtil {

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        showShort(context, msg)
    }

    @JvmStatic
    fun showShort(context: Context?, msg: String?) {
        if (context == null) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(context: Context?, msg: String?) {
        if (context == null) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
    }
}
