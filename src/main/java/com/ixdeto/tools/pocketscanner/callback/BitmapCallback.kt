/*
 * Delivers either a produced Bitmap or a failure message to the caller.
 */
package com.ixdeto.tools.pocketscanner.callback

import android.graphics.Bitmap

interface BitmapCallback {
    fun onSuccess(bitmap: Bitmap)
    fun onFailed(msg: String)
}
