package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal class ScanCountResultHandler(
    private val activity: ImageCropActivity,
    private val path: String,
    private val page: String,
    private val type: String
) : (String, String?) -> Unit {
    override fun invoke(name: String, s: String?) {
        activity.removeMask()
        // Null or empty result returns to the camera page and closes this screen; nothing is
        // saved.
        if (s.isNullOrEmpty()) {
            ToastUtil.showShort(activity, "扫描记数失败，请重新扫描")
            activity.toCameraPage("SCAN_COUNT")
            activity.finish()
            return
        }
        // Opens the result page once the record is stored, with its id, so a rename there reaches
        // the record.
        activity.viewModel.savedToDB(activity, 0L, name, page, page, type, s) { activity.toCountResultPage(name, page, s, it) }
    }
}
