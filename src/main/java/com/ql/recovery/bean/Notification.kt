package com.ql.recovery.bean

/**
 * Description: 通知信息
 */
data class Notification(
    val title: String,
    val content: String,
    val created_at: Long,
    val event: String,
    val id: Int
)
