/*
 * On any error, reports an empty product list to result instead of passing the error on.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Product

internal class ProductsFailure(private val result: (List<Product>) -> Unit) : (Throwable) -> Unit {
   override fun invoke(e: Throwable) {
      result(emptyList())
   }
}
