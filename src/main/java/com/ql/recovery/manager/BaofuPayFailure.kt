/*
 * Maps any payment error, including a null throwable, to result(null).
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.BaoFuPayResult

class BaofuPayFailure(private val result:(BaoFuPayResult?) -> Unit): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        result(null)
    }
}
