/*
 * Removes the mask, then reports a failed save with a toast.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal fun ImageCropActivity.showSaveFailure() {
    removeMask()
    ToastUtil.showShort(this, "保存失败")
}
