/*
 * Passes a clicked view to a listener, together with integer x and y values.
 */
package com.ixdeto.tools.pocketscanner.callback

import android.view.View

interface RingClickListener {
    fun onClick(view: View, x:Int,y:Int)
}
