/*
 * On any error, reports an empty list to result instead of passing the error on.
 */
package com.ql.recovery.manager

internal class HomeFuncFailure(private val result: (List<String>) -> Unit) : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      result(ArrayList())
   }
}
