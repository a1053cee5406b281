/*
 * Hides the activity's progress HUD; launched when cropping returns no bitmap.
 */
package com.ixdeto.tools.pocketscanner.ui.image

internal class DismissHudCoroutine(private val activity: ImageCropActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.hud.dismiss()
    }
}
