package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal class ExcelResultHandler(
    private val activity: ImageCropActivity,
    private val page: String,
    private val type: String
) : (String, String?) -> Unit {
    override fun invoke(name: String, s: String?) {
        activity.removeMask()
        // Null or empty result goes back to the camera page; nothing is saved.
        if (s.isNullOrEmpty()) {
            ToastUtil.showShort(activity, "识别失败，请重新上传")
            activity.toCameraPage("Excel")
            activity.finish()
            return
        }
        // The result string fills the path slot and the extra field stays null. The page opens
        // with the stored record's id, so a rename there reaches the record.
        activity.viewModel.savedToDB(activity, 0L, name, page, s, type, null) { activity.toExcelResultPage(name, s, null, it) }
    }
}
