/*
 * Holds a response's numeric code and message text as one plain value.
 */
package com.ql.recovery.http.response

data class HttpResponse(
    val code: Int,
    val msg: String
)
