/*
 * Continues image identification once a file upload finishes. On success the uploaded path is sent
 * with type to BaseLoader.imageIdentification, and that request's outcome is reported through
 * result. On upload failure the message is toasted.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.callback.UploadCallback
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider
import com.ql.recovery.util.ToastUtil

class ImageIdentificationUploadCallback(
        private val type: String,
        private val result: (String?) -> Unit,
        private val context: Context
) : UploadCallback {

    override fun onSuccess(path: String) {
        // Either subscriber calls result once per outcome: with the returned text, or with null on
        // any error.
        BaseLoader.imageIdentification(type, path)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(ImageIdentificationSuccess(result), ImageIdentificationError(result))
    }

    /**
     * An upload failure shows a toast and reports null to result.
     */
    override fun onFailed(msg: String) {
        ToastUtil.showShort(context, msg)
        result(null)
    }
}
