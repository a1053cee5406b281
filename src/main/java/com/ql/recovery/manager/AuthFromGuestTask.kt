/*
 * Runs guest authorization as a no-argument function.
 */
package com.ql.recovery.manager

import android.content.Context

import com.ql.recovery.bean.Token
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class AuthFromGuestTask(private val context: Context, private val result: (Token) -> Unit) : () -> Unit {
   override fun invoke()  {
      // The stream from BaseLoader.visitAuth is unwrapped by ResponseTransformer.handleResult and
      // moved onto the provider's schedulers. It is then subscribed with GuestAuthSuccess wrapping
      // result and the shared GuestAuthFailure handler.
      BaseLoader.visitAuth(context).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(GuestAuthSuccess(result),GuestAuthFailure);
   }
}
