/*
 * When invoked, loads the product list with argument 2 via BaseLoader.getProductList, unwrapping
 * and scheduling the stream. Success reaches callback through ProductListSuccess; errors go to
 * ProductListFailure.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.Product
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider

internal class ProductListTask(private val callback: (List<Product>) -> Unit) : () -> Unit {
   override fun invoke()  {
      BaseLoader.getProductList(2).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(ProductListSuccess(callback),ProductListFailure);
   }
}
