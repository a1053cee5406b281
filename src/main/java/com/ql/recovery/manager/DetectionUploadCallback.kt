/*
 * Upload callback that, once a file has been uploaded, asks the server to run detection of the
 * given type on the uploaded path and passes the reply to result. A successful request forwards
 * the returned string, and a request error yields null, so every outcome reaches result.
 */
package com.ql.recovery.manager

import android.content.Context
import com.ql.recovery.callback.UploadCallback
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider
import com.ql.recovery.util.ToastUtil

/**
 * desc: 检测图片上传回调
 */
class DetectionUploadCallback(private val type:String, private val result:(String?) -> Unit, private val context: Context) : UploadCallback{
    override fun onSuccess(path: String) {
        // A server error reaches result as null through DetectionSuccessError.
        BaseLoader.detection(path,type)
            .compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(DetectionSuccessResult(result), DetectionSuccessError(result))
    }

    /**
     * An upload failure shows a toast and ends in result with null.
     */
    override fun onFailed(msg: String) {
        ToastUtil.showShort(context, msg)
        result(null)
    }
}
