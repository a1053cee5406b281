package com.ql.recovery.bean

/**
 * Description: 分页数据, one page of list out of total items.
 */
data class BaseParam<T>(
    val list: List<T>?,
    val total: Int,
    val page: Int,
    val size: Int
)
