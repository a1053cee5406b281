/*
 * Pairs an id string with an integer sort position, and both can be changed.
 */
package com.ql.recovery.bean

data class Sort(var id:String, var sort:Int)
