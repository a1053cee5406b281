/*
 * Passes the loaded list of strings unchanged to the result callback.
 */
package com.ql.recovery.manager

internal class HomeFuncSuccess(private val result: (List<String>) -> Unit) : (List<String>) -> Unit {
   override fun invoke(list: List<String>) {
      result(list)
   }
}
