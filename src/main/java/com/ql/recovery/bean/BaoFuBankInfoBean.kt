package com.ql.recovery.bean

/**
 * Description: 宝付绑卡跳转, the form that the H5 page posts to url.
 */
data class BaoFuBankInfoBean(
    val url: String,
    val method: String,
    val encoding: String,
    val params: List<Param>
) {
    data class Param(val key: String, val value: Any?)
}
