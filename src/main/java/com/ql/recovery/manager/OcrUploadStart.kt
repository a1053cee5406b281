/*
 * Once OssParam arrives, uploads the local file at path via the OSSManager instance, handing the
 * outcome to an OcrUploadCallback carrying type and result.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.OssParam

internal class OcrUploadStart(private val context: Context, private val path: String, private val type: String, private val result: (String?) -> Unit) : (OssParam) -> Unit {

   override fun invoke(ossParam: OssParam) {
      val manager = OSSManager.get();
      manager.uploadFileToFix(context,ossParam,path, OcrUploadCallback(type,result,context));
   }
}
