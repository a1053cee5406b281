package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal class CommonResultHandler(
    private val activity: ImageCropActivity,
    private val page: String,
    private val type: String
) : (String, String?) -> Unit {
    override fun invoke(name: String, s: String?) {
        activity.removeMask()
        // Only null fails, and it goes back to the camera page for this type.
        if (s == null) {
            ToastUtil.showShort(activity, "转换失败，请重新上传")
            activity.toCameraPage(type)
            activity.finish()
            return
        }
        // The result string fills the path slot. The page opens with the stored record's id, so a
        // rename there reaches the record.
        activity.viewModel.savedToDB(activity, 0L, name, page, s, type) { activity.toCommonResultPage(name, s, type, it) }
    }
}
