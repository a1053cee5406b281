/*
 * Handles an image-recognition result: null or empty text brings a toast, the camera page and a
 * finished activity; otherwise the result page opens and the record is stored.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.util.ToastUtil

internal class ImageRecognizeResultHandler(
    private val activity: ImageCropActivity,
    private val name: String,
    private val page: String,
    private val path: String,
    private val type: String
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        activity.removeMask()
        if (s.isNullOrEmpty()) {
            ToastUtil.showShort(activity, "图片识别失败，请重新操作")
            activity.toCameraPage("Img")
            activity.finish()
            return
        }
        // The page opens before saving starts, so it gets no record id.
        activity.toImageRecognizePage(name, page, s)
        activity.viewModel.savedToDB(activity, 0L, name, page, path, type, s, ImageSavedIgnorer)
    }
}
