package com.ql.recovery.bean

/**
 * Description: 会员信息, status 1 = active, expires_date in milliseconds.
 */
data class AccountStatus(
    val status: Int,
    val expires_date: Long
)
