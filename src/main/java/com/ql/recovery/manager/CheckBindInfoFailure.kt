/*
 * On any check-bind-info error, calls failed on the callback with an empty message and ignores the
 * throwable.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.callback.ApiCallback

class CheckBindInfoFailure(private val callBack:ApiCallback<List<BaoFuCheckResultBean>>) : (Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        callBack.failed("")
    }

}
