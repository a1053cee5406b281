package com.ixdeto.tools.pocketscanner.ui.image

import android.view.View
import kotlin.jvm.internal.Ref

class SafeClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: ImageCropActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        val timeInterval = currentTime - lastClick.element
        lastClick.element = System.currentTimeMillis()
        // Ignore clicks that follow the previous one too quickly
        if (timeInterval < 400) {
            return
        }

        activity.turnAround(1)
    }
}
