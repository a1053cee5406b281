/*
 * Wraps an int value as a draggable item with an optional Record, keeping its edit state, drag
 * permission, folder id and sort position in plain fields.
 */
package com.ql.recovery.bean

class SimpleData(val value: Int) : IDragData{
    private var isDelete = false
    override var folderId:String = ""
    override var sortId:Int = 0
    private var record:Record? = null
    private var canDrag = true

    /**
     * Always false, and setting it is ignored, so this item never reports being in a
     * folder.
     */
    override var inFolder: Boolean
        get() {
            return false
        }
        set(inFolder) {
        }

    override val isCanDrag: Boolean
        get() {
            return canDrag
        }

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    fun setContent(data: Record) {
        record = data
    }

    fun getContent(): Record? {
        return record
    }

    /**
     * Reads and writes the private isDelete flag, so editState and isDelete are always the same
     * value.
     */
    override var editState: Boolean
        get() {
            return isDelete
        }
        set(edit) {
            isDelete = edit
        }
}
