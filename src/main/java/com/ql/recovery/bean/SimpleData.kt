package com.ql.recovery.bean

class SimpleData(val value: Int) : IDragData{
    private var isDelete = false
    private var folderId:String = ""
    private var sortId:Int = 0
    private var record:Record? = null
    private var canDrag = true

    override fun setFolderId(folderId: String) {
        this.folderId = folderId
    }

    override fun getFolderId(): String {
        return folderId
    }

    /**
     * Always false, and setInFolder ignores its argument, so this item never reports being in a
     * folder.
     */
    override fun getInFolder(): Boolean {
        return false
    }

    override fun setSortId(id: Int) {
        sortId = id
    }

    override fun getSortId(): Int {
        return sortId
    }

    override fun isCanDrag(): Boolean {
        return canDrag
    }

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    override fun setInFolder(inFolder: Boolean) {
    }

    fun setContent(data: Record) {
        record = data
    }

    fun getContent(): Record? {
        return record
    }

    /**
     * The edit state is stored in isDelete; both names refer to one flag.
     */
    override fun setEditState(edit: Boolean) {
        isDelete = edit
    }

    override fun getEditState(): Boolean {
        return isDelete
    }
}
