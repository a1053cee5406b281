/*
 * When invoked, requests a token for wechatId through BaseLoader.wechatAuth. The response is
 * unwrapped with handleResult and the provider's schedulers are applied.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.Token
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class AuthFromWechatTask(private val context: Context, private val wechatId: String, private val result: (Token) -> Unit, private val fail: (()-> Unit)?) : () -> Unit {
   override fun invoke()  {
      // Success goes to WechatAuthSuccess with result; any error only triggers fail, which may be
      // null.
      BaseLoader.wechatAuth(context, wechatId).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(WechatAuthSuccess(result),AuthFromWechatFailure(fail));
   }
}
