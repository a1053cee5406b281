/*
 * Forwards the loaded product list unchanged to the callback it was built with.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Product

internal class ProductListSuccess(private val callback: (List<Product>) -> Unit) : (List<Product>) -> Unit {
   override fun invoke(list: List<Product>) {
      callback(list)
   }
}
