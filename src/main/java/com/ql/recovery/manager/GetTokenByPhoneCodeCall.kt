/*
 * Runs the phone-and-code token request each time it is invoked, so it can be stored as a () ->
 * Unit and called later. BaseLoader.getTokenByPhoneCode builds the stream, which then goes through
 * ResponseTransformer.handleResult and the SchedulerProvider schedulers before it is subscribed.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.Token
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class GetTokenByPhoneCodeCall(
        private val context: Context,
        private val phone: String,
        private val code: String,
        private val result: (Token) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        // On success the Token goes to result; any error goes to TokenByPhoneCodeFailure, and
        // result is not called.
        BaseLoader.getTokenByPhoneCode(context, phone, code)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(TokenByPhoneCodeSuccess(result), TokenByPhoneCodeFailure)
    }
}
