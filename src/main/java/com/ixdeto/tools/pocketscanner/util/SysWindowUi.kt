package com.ixdeto.tools.pocketscanner.util

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets the screen draw under a transparent status bar. isDark says the content behind the bar is
 * dark, so the bar keeps its light icons; otherwise the icons turn dark.
 */
object SysWindowUi {

    @JvmStatic
    fun hideStatusNavigationBar(activity: Activity, isDark: Boolean) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (!isDark) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        activity.window.decorView.systemUiVisibility = flags
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
