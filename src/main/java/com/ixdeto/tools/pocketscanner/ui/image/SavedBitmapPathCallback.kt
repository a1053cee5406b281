/*
 * Sends a saved bitmap's file path to the next step chosen by type: detection, text editing,
 * Excel, image recognition, translation or file conversion, each given a handler that carries the
 * saved path. A null path shows the save failure through launchMain instead.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.graphics.Bitmap
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.util.FileUtil

internal class SavedBitmapPathCallback(private val activity: ImageCropActivity, private val type: String, private val bitmap: Bitmap, private val path: String) :
    Function1<String?, Unit> {
    override fun invoke(p: String?) {
        if (p == null) {
            activity.launchMain { activity.showSaveFailure() }
            return
        }
        when (type) {
            "SCAN_COUNT" -> {
                // Nothing happens for SCAN_COUNT, Text, Img or Translate when the intent extra
                // they need is missing.
                activity.intent.getStringExtra("count_type")?.let {
                    activity.viewModel.detectionBody(activity, p, it, ScanCountResultHandler(activity, path, p, type))
                }
            }
            "Text" -> {
                // The mask is removed even if text_mode is absent and no page opens.
                activity.removeMask()
                activity.intent.getStringExtra("text_mode")?.let {
                    activity.toTextEditPage(activity.viewModel.getFileName(type), p, type, it)
                }
            }
            "Excel" -> {
                val fileName = activity.viewModel.getFileName(type)
                // Excel and Img work from the in-memory bitmap; the saved path only goes to their
                // handlers.
                activity.viewModel.getExcel(activity, type, fileName, bitmap, ExcelResultHandler(activity, p, type))
            }
            "Img" -> {
                val fileName = activity.viewModel.getFileName(type)
                val identifyType = activity.intent.getStringExtra("recognize_type")
                identifyType?.let {
                    activity.viewModel.getImageIdentification(activity, it, bitmap, ImageRecognizeResultHandler(activity, fileName, p, path, type))
                }
            }
            "Translate" -> {
                val lang1 = activity.intent.getStringExtra("from")
                val lang2 = activity.intent.getStringExtra("to")
                if (lang1 != null && lang2 != null) {
                    // Translation instead sends the saved file's bytes, read back from p.
                    val file = FileUtil.pathToByteArray(activity, p)
                    DataManager.picTrans(activity, file, lang1, lang2, TranslateResultHandler(activity, type, p, path))
                }
            }
            "ImgFix", "ImgBook", "ImgExam", "ImgWatermark", "ImgHandwrite", "ImgScreen" -> {
                // These six types share one conversion call and CommonResultHandler.
                activity.viewModel.fileToConvert(activity, p, type, CommonResultHandler(activity, p, type))
            }
            else -> {}
        }
    }
}
