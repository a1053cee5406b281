package com.ql.recovery.http.response

/**
 * The JSON envelope of every API answer: code (10000 on success), msg and the payload data, which
 * may be null.
 */
data class Response<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
