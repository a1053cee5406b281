/*
 * When invoked, requests a code for phone via BaseLoader.getPhoneCode, unwraps and schedules the
 * stream, and passes the Boolean to result. Errors are silently dropped by PhoneCodeFailure.
 */
package com.ql.recovery.manager

import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class PhoneCodeTask(private val phone: String, private val result: (Boolean) -> Unit) : () -> Unit {
   override fun invoke()  {
      BaseLoader.getPhoneCode(phone).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(PhoneCodeSuccess(result),PhoneCodeFailure);
   }
}
