/*
 * Holds one list of IDragData items as a single value.
 */
package com.ql.recovery.bean

data class Move(
    var list: List<IDragData>
)
