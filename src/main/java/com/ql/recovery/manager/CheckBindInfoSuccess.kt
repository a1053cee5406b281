/*
 * Hands the list of bind-check results to the callback's success method; an empty list passes
 * through unchanged.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.callback.ApiCallback

class CheckBindInfoSuccess(private val callBack:ApiCallback<List<BaoFuCheckResultBean>>) : (List<BaoFuCheckResultBean>) -> Unit{
    override fun invoke(p1: List<BaoFuCheckResultBean>) {
        callBack.success(p1)
    }

}
