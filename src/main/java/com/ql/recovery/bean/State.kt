/*
 * Describes a selectable option by name and integer type, with a mutable select flag.
 */
package com.ql.recovery.bean

data class State(val name:String,val type:Int,var select:Boolean)
