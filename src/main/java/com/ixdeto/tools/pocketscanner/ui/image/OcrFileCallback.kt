/*
 * Builds a FileCallback that, once a file path arrives, starts OCR on that file with a request
 * type chosen from the recognition mode. It hands the raw response to an OcrResultHandler, which
 * decodes it and reports back through the given callback.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.content.Context

import com.ql.recovery.callback.FileCallback
import com.ql.recovery.manager.DataManager

fun generateOCRCallback(
    type: String,
    context: Context,
    callback: (filePath: String, ocrResult: String?) -> Unit,
    viewModel: ImageViewModel
): FileCallback {
    return object : FileCallback {
        override fun onSuccess(filePath: String) {
            // map the recognition mode to the OCR request type
            val ocrType = when (type) {
                "Excel" -> "table"
                "Print" -> "accurateBasic"
                "HandWrite" -> "handwriting"
                else -> ""
            }
            // The handler keeps filePath so a good result returns with the path it came from; for
            // example, mode "Print" sends request type "accurateBasic".
            DataManager.getOCR(context, ocrType, filePath, OcrResultHandler(callback, viewModel, filePath))
        }

        override fun onFailed(failedInfo: String) {}
    }
}
