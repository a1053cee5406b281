/*
 * Given OSS parameters, uploads the file at path through OSSManager. A
 * RecognizeExcelUploadCallback carrying result and context handles what the upload reports.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.HHResult
import com.ql.recovery.bean.OssParam

internal class RecognizeExcelOssCallback(
        private val context: Context,
        private val path: String,
        private val result: (HHResult?) -> Unit
) : Function1<OssParam, Unit> {

    override fun invoke(ossParam: OssParam) {
        OSSManager.get().uploadFileToFix(context, ossParam, path, RecognizeExcelUploadCallback(result, context))
    }
}
