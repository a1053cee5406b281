/*
 * Receives OSS parameters and starts uploading the file at path with them. The upload's outcome
 * goes to an ImageIdentificationUploadCallback built from type, result and context.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.OssParam

internal class ImageIdentificationOssCallback(
        private val context: Context,
        private val path: String,
        private val type: String,
        private val result: (String?) -> Unit
) : Function1<OssParam, Unit> {

    override fun invoke(ossParam: OssParam) {
        OSSManager.get().uploadFileToFix(context, ossParam, path, ImageIdentificationUploadCallback(type, result, context))
    }
}
