package com.ixdeto.tools.pocketscanner.ui.image

import android.view.View
import kotlin.jvm.internal.Ref

class SafeClickListener(private val lastClick: Ref.LongRef, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(it: View?) {
        val interval = System.currentTimeMillis() - lastClick.element
        // The time is stored even for ignored clicks, so a steady burst of taps stays ignored.
        lastClick.element = System.currentTimeMillis()
        // ignore clicks that come within 400 ms of the previous one
        if (interval < 400L) {
            return
        }
        action()
    }
}
