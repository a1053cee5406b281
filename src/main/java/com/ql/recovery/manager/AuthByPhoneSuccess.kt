/*
 * Forwards the Token from a successful phone authentication to the ApiCallback's success method.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Token
import com.ql.recovery.callback.ApiCallback

class AuthByPhoneSuccess(private val callback: ApiCallback<Token>) : (Token) -> Unit{
    override fun invoke(token: Token) {
        callback.success(token)
    }

}
