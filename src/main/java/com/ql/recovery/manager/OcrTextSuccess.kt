/*
 * Passes the string returned by the text request unchanged to result.
 */
package com.ql.recovery.manager

internal class OcrTextSuccess(private val result: (String?) -> Unit) : (String) -> Unit {
   override fun invoke(s: String) {
      result(s)
   }
}
