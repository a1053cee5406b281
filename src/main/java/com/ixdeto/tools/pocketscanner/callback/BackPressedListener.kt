/*
 * Declares a single back-press callback that takes no arguments and returns nothing.
 */
package com.ixdeto.tools.pocketscanner.callback

interface BackPressedListener {
fun onBackPressed()
}
