package com.ql.recovery.bean

/**
 * @Description :支付信息参数
 */
data class PayPreBean(
    var card_id: Long?,
    var order_no:String?=""
)
