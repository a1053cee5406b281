/*
 * On any error, reports null to result, so callers must handle null.
 */
package com.ql.recovery.manager

internal class OcrTextFailure(private val result: (String?) -> Unit) : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      result(null)
   }
}
