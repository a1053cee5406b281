package com.ql.recovery.manager

import com.ql.recovery.bean.Token

/**
 * Hands the WeChat login token to result unchanged; the caller stores it.
 */
internal class WechatAuthSuccess(private val result: (Token) -> Unit) : (Token) -> Unit {
   override fun invoke(token: Token) {
      result(token)
   }
}
