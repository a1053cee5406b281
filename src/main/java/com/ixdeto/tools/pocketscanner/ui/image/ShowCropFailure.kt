/*
 * Reports a failed crop with a toast, then removes the mask.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal fun ImageCropActivity.showCropFailure() {
    ToastUtil.showShort(this, "裁剪失败")
    removeMask()
}
