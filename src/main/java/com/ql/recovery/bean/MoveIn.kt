package com.ql.recovery.bean

/**
 * Holds two non-null string IDs, moveInID and parentID.
 */
data class MoveIn(
    var moveInID: String,
    var parentID: String
)
