package com.ql.recovery.bean

/**
 * Description: 订单信息
 */

data class OrderItem(
    val order_no: String,
    val product_name: String,
    val price: String,
    val status: Int,
    val period_type: Int,
    val type: Int,
    val purchase_date: Long,
    val expires_date: Long,
)
