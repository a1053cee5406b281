/*
 * Forwards the Token from a successful phone registration unchanged to the callback's success
 * method.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Token
import com.ql.recovery.callback.ApiCallback

internal class AuthByPhoneRegisterSuccess(private val callback: ApiCallback<Token>) : (Token) -> Unit {
   override fun invoke(token: Token) {
      callback.success(token)
   }
}
