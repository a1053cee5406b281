/*
 * Forwards the Boolean from the phone-code request unchanged to result.
 */
package com.ql.recovery.manager

internal class PhoneCodeSuccess(private val result: (Boolean) -> Unit) : (Boolean) -> Unit {
   override fun invoke(b: Boolean) {
      result(b)
   }
}
