/*
 * Receives OSS upload parameters and starts uploading the file at path through the OSSManager
 * singleton; DetectionUploadCallback then requests detection of type and reports to result.
 */
package com.ql.recovery.manager

import android.content.Context
import com.ql.recovery.bean.OssParam

class DetectionOssHandler(private val context: Context,private val path:String, private val type:String, private val result:(String?) -> Unit ) :(OssParam)->Unit{
    override fun invoke(ossParam: OssParam) {
        val manager = OSSManager.get()
        manager.uploadFileToFix(context,ossParam,path,DetectionUploadCallback(type,result,context))
    }

}
