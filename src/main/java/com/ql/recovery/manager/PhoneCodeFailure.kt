/*
 * Swallows any error from the phone-code request, so the caller's result gets no call on failure.
 */
package com.ql.recovery.manager

internal object PhoneCodeFailure : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      //ignore
   }
}
