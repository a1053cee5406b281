package com.ql.recovery.bean

/**
 * Description: 创建的订单
 */
data class OrderParam(val order_no: String)
