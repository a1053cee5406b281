/*
 * Turns any Throwable it receives into a call to callback.failed; the Throwable's type and message
 * are dropped.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.OrderItem
import com.ql.recovery.callback.ApiCallback

internal class GetSubOrderCallFailure(private val callback: ApiCallback<OrderItem>) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        callback.failed("")
    }
}
