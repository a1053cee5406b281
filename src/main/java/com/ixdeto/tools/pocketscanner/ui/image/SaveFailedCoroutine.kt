/*
 * Hides the HUD, then shows a short toast telling the user that saving failed.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal class SaveFailedCoroutine(private val activity: ImageCropActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.hud.dismiss()
        ToastUtil.showShort(activity, "保存失败")
    }
}
