/*
 * A draggable folder item that holds child drag items in a copy-on-write list, so the list can be
 * iterated while it changes. It always reports itself as draggable and in a folder, and writes to
 * inFolder are ignored.
 */
package com.ql.recovery.bean

import java.util.concurrent.CopyOnWriteArrayList

class FolderData : IDragData {
    override var folderId: String = ""
    var folderName: String = ""
    val list = CopyOnWriteArrayList<IDragData>()
    private var isDelete = false
    override var editState: Boolean
        get() {
            return isDelete
        }
        set(value) {
            this.isDelete = value
        }
    override val isCanDrag: Boolean
        get() {
            return true
        }
    override var inFolder: Boolean
        get() {
            return true
        }
        set(inFolder) {}
    override var sortId: Int = 0
}
