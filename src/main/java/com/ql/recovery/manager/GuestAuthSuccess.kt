package com.ql.recovery.manager

import com.ql.recovery.bean.Token

/**
 * Hands the guest token to result unchanged; the caller stores it.
 */
internal class GuestAuthSuccess(private val result: (Token) -> Unit) : (Token) -> Unit {
   override fun invoke(token: Token) {
      result(token)
   }
}
