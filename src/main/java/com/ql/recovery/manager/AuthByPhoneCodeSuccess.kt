/*
 * Forwards the Token from a successful phone-code login unchanged to the ApiCallback's success
 * method.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Token
import com.ql.recovery.callback.ApiCallback

internal class AuthByPhoneCodeSuccess(private val callback: ApiCallback<Token>) : (Token) -> Unit {
   override fun invoke(token: Token) {
      callback.success(token)
   }
}
