/*
 * Logs the received products and sets the shared BooleanRef hasData to true, which anyone holding
 * the same ref sees. It then forwards the list to result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Product
import com.ql.recovery.util.JLog

import kotlin.jvm.internal.Ref

internal class ProductsSuccess(private val hasData: Ref.BooleanRef, private val result: (List<Product>) -> Unit) : (List<Product>) -> Unit {
   override fun invoke(it: List<Product>) {
      JLog.i("it:$it");
      hasData.element = true;
      result(it)
   }
}
