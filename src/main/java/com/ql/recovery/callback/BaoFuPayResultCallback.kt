/*
 * Payment flow callback: the order id on creation, a BaoFuPayResult on success, and a message on
 * failure.
 */
package com.ql.recovery.callback

import com.ql.recovery.bean.BaoFuPayResult

interface BaoFuPayResultCallback {

    fun create(orderId: String)
    fun success(bean: BaoFuPayResult)
    fun failed(msg: String)
}
