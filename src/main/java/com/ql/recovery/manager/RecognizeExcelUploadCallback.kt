/*
 * Continues table recognition once an upload finishes. onSuccess sends the uploaded path to
 * BaseLoader.recognizeExcel and reports the HHResult, or null on error, through result.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.HHResult
import com.ql.recovery.callback.UploadCallback
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider
import com.ql.recovery.util.ToastUtil

class RecognizeExcelUploadCallback(
        private val result: (HHResult?) -> Unit,
        private val context: Context
) : UploadCallback {

    override fun onSuccess(path: String) {
        BaseLoader.recognizeExcel(path)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(RecognizeExcelSuccess(result), RecognizeExcelFailure(result))
    }

    /**
     * On upload failure msg is shown as a short toast. result is left uncalled here, so a caller
     * waiting on it gets no reply from this path.
     */
    override fun onFailed(msg: String) {
        ToastUtil.showShort(context, msg)
    }
}
