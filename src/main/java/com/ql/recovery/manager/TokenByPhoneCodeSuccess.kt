/*
 * Passes the Token received on success unchanged to result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Token

internal class TokenByPhoneCodeSuccess(private val result: (Token) -> Unit) : Function1<Token, Unit> {

    override fun invoke(token: Token) {
        result(token)
    }
}
