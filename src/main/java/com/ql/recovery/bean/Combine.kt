/*
 * Holds a source event ID plus a target event ID and its sort value.
 */
package com.ql.recovery.bean

data class Combine(var sourceEventID:String,var targetEventID:String,var targetEventSort:Int)
