package com.ql.recovery.bean

/**
 *@Description:支付状态信息
 */
data class PayStatusBean(
    var order_id:String?="",
    var succ_amt:String?="",
    var succ_time:String?="",
    var trans_id:String?="",
    val success:Boolean,
)
