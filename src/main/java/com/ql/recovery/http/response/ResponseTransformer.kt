package com.ql.recovery.http.response

import android.os.Bundle
import android.os.Message
import com.ql.recovery.config.Config
import com.ql.recovery.http.exception.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import java.io.IOException

/**
 * Unwraps the envelope: a success code with data emits the data; any other code is sent to
 * Config.baseHandler (65536, Bundle code/message; 20102 signs the user out) and ends in an
 * ApiException. Null data and network or parse errors end in an ApiException too, since RxJava
 * cannot emit null.
 */
object ResponseTransformer {
    const val SUCCESS_CODE = 10000
    const val ERROR_NETWORK = -1
    const val ERROR_NO_DATA = -2

    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<Response<T>, T> {
        return ObservableTransformer { upstream ->
            upstream.flatMap(Function<Response<T>, ObservableSource<T>> { response ->
                val data = response.data
                when {
                    response.code != SUCCESS_CODE -> {
                        sendMessage(response.code, response.msg)
                        Observable.error(ApiException(response.code, response.msg ?: ""))
                    }
                    data == null -> Observable.error(ApiException(ERROR_NO_DATA, response.msg ?: ""))
                    else -> Observable.just(data)
                }
            }).onErrorResumeNext(Function<Throwable, ObservableSource<T>> { e ->
                Observable.error(
                    when (e) {
                        is ApiException -> e
                        is IOException -> ApiException(ERROR_NETWORK, "网络连接失败")
                        else -> ApiException(ERROR_NETWORK, e.message ?: "")
                    }
                )
            })
        }
    }

    private fun sendMessage(code: Int, message: String?) {
        val handler = Config.baseHandler ?: return
        val msg = Message.obtain(handler, 65536)
        msg.data = Bundle().apply {
            putInt("code", code)
            putString("message", message)
        }
        handler.sendMessage(msg)
    }
}
