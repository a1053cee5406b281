/*
 * Holds one Excel value in a field named result.
 */
package com.ql.recovery.bean

data class HHResult(
    val result: Excel
)
