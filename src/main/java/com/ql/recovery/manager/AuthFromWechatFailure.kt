/*
 * Ignores the error itself and runs the optional fail callback, if one was given.
 */
package com.ql.recovery.manager

internal class AuthFromWechatFailure(private val fail: (()-> Unit)?) : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      fail?.invoke()
   }
}
