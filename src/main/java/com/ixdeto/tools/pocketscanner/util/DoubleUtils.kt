package com.ixdeto.tools.pocketscanner.util

/**
 * Tells a second call within TIME_INTERVAL ms of the previous one: the first call returns false,
 * a quick repeat true. Used both to drop double taps and to exit on a double back press.
 */
object DoubleUtils {
    private const val TIME_INTERVAL = 1000L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        lastClickTime = time
        return timeD in 0 until TIME_INTERVAL
    }
}
