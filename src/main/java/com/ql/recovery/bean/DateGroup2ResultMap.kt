package com.ql.recovery.bean

/**
 * 按日期分组后的统计信息
 */
data class DateGroup2ResultMap(
    val avgScore: Int, // 分数
    val eventColor: String,
    val eventID: String,
    val eventImg: String,
    val eventName: String,
    val groupDate: String,
    val totalMinutes: Long,
    val totalRecords: Long
)
