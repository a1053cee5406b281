/*
 * Holds a task's type, icon, name and count, plus the type of its parent.
 */
package com.ql.recovery.bean

data class Task(val type: String, val icon:Int, val name: String, val count: Int, val parentType: String)
