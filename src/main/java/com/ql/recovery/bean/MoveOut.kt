package com.ql.recovery.bean

/**
 * Holds moveOutID and parentID, plus an optional nextEventID and parentSort.
 */
data class MoveOut(
    var moveOutID: String,
    var nextEventID: String?,
    var parentID: String,
    var parentSort: Int
)
