/*
 * Turns a raw OCR response into the callback's (filePath, json) pair. A null response, a decoded
 * string that fails to parse, or a parse with no words result all report ("", null). Only a
 * non-empty words result reports the original file path with the decoded JSON.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import com.ql.recovery.bean.BdOCR
import com.ql.recovery.util.GsonUtils
import com.ql.recovery.util.JLog

internal class OcrResultHandler(
    private val callback: (filePath: String, ocrResult: String?) -> Unit,
    private val viewModel: ImageViewModel,
    private val filePath: String
) : (String?) -> Unit {

    override fun invoke(recognizedText: String?) {
        JLog.d("ocr:" + recognizedText)
        if (recognizedText == null) {
            callback.invoke("", null)
            return
        }

        val decryptedOcrJson = viewModel.decodeOcrData(recognizedText)
        // Any exception thrown while parsing leads to the empty result.
        val ocrResult = try {
            GsonUtils.fromJson(decryptedOcrJson, BdOCR::class.java)
        } catch (e: Exception) {
            JLog.d("ocr parse error: " + e.message)
            callback.invoke("", null)
            return
        }
        JLog.d("bdOCR:$ocrResult")

        // isNullOrEmpty treats a missing field and an empty list the same way.
        if (ocrResult.wordsResult.isNullOrEmpty()) {
            callback.invoke("", null)
        } else {
            callback.invoke(filePath, decryptedOcrJson)
        }
    }
}
