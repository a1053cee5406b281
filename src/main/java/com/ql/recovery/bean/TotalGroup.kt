/*
 * Holds summary totals; avgScore is nullable and defaults to 0.0 when a Kotlin constructor call
 * leaves it out.
 */
package com.ql.recovery.bean

data class TotalGroup(val avgScore: Double?=0.0, val recordCount: Int, val totalMinutes: Long)
