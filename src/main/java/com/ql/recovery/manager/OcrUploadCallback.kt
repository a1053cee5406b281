/*
 * Continues the flow after a file upload reports its outcome: it either requests text for the
 * uploaded path and type, or shows the error and reports null. In every shown path, result gets a
 * string or null.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.callback.UploadCallback
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider
import com.ql.recovery.util.ToastUtil

internal class OcrUploadCallback(private val type: String, private val result: (String?)-> Unit, private val context: Context) : UploadCallback {

   /**
    * The uploaded path and type feed BaseLoader.getText; an error there also yields null through
    * OcrTextFailure.
    */
   override fun onSuccess(path: String) {
      BaseLoader.getText(path, type).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(OcrTextSuccess(result),OcrTextFailure(result));
   }

   override fun onFailed(msg: String) {
      // Shows the upload error message as a short toast before result receives null.
      ToastUtil.showShort(context,msg)
      result(null)
   }
}
