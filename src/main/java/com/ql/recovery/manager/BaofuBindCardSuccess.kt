/*
 * Passes the bank info bean, which may be null, from a successful card binding to result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.BaoFuBankInfoBean

/**
 * desc: 绑卡成功处理
 */
class BaofuBindCardSuccess(private val result:(BaoFuBankInfoBean?) -> Unit) : (BaoFuBankInfoBean?) -> Unit{
    override fun invoke(bean: BaoFuBankInfoBean?) {
        result(bean)
    }
}
