/*
 * Contract for items that can be dragged, edited, sorted and placed in folders.
 */
package com.ql.recovery.bean

interface IDragData {
    //是否能拖拽
    val isCanDrag: Boolean;
    var editState: Boolean
    var sortId: Int
    var inFolder: Boolean
    var folderId: String
}
