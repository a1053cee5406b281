/*
 * Forwards the payment result, which may be null, unchanged to result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.BaoFuPayResult

class BaofuPaySuccess(private val result:(BaoFuPayResult?) -> Unit): (BaoFuPayResult?) -> Unit{
    override fun invoke(p1: BaoFuPayResult?) {
        result(p1)
    }
}
