/*
 * Handles a translation result: null text returns to the camera page; otherwise the JSON is
 * parsed, and an error code of "0" opens the translate page and stores the record.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.bean.BdTranslate
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.ToastUtil

internal class TranslateResultHandler(
    private val activity: ImageCropActivity,
    private val type: String,
    private val page: String,
    private val path: String
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        activity.removeMask()
        if (s == null) {
            ToastUtil.showShort(activity, "翻译失败，请重新上传")
            activity.toCameraPage("Translate")
            activity.finish()
            return
        }

        val tmp = GsonUtils.fromJson(s, BdTranslate::class.java)
        // Any other code, null included, only shows the error message; the activity stays open.
        if (tmp.errorCode != "0") {
            ToastUtil.showShort(activity, "翻译失败:" + tmp.errorMsg)
            return
        }

        val file = activity.viewModel.getFileName(type)
        activity.toTranslatePage(page, file, s)
        activity.viewModel.savedToDB(activity, 0L, file, page, path, type, s, TranslateSavedIgnorer)
    }
}
