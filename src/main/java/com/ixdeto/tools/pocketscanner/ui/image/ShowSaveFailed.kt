/*
 * Shows a short toast with a fixed prefix followed by the reason.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.util.ToastUtil

inline fun showSaveFailed(context: Context, reason: String) {
    ToastUtil.showShort(context, "保存失败：$reason")
}
