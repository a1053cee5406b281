/*
 * Reports a failed phone-code login by casting the error to ApiException and passing its display
 * message to callback.failed.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Token
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.http.exception.ApiException

internal class AuthByPhoneCodeFailure(private val callback: ApiCallback<Token>) : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      callback.failed((e as ApiException).getDisplayMessage())
   }
}
