/*
 * Forwards each OrderItem it is invoked with to callback.success unchanged, so it can be passed
 * wherever an (OrderItem) -> Unit is expected.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.OrderItem
import com.ql.recovery.callback.ApiCallback

internal class GetSubOrderCallSuccess(private val callback: ApiCallback<OrderItem>) : Function1<OrderItem, Unit> {

    override fun invoke(it: OrderItem) {
        callback.success(it)
    }
}
