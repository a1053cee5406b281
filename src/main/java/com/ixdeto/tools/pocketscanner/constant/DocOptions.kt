package com.ixdeto.tools.pocketscanner.constant

//  文档操作处理 排序or编辑
enum class DocOptions {
    /**
     * SORT and EDIT are separate modes, and a value holds exactly one.
     */
    SORT, EDIT
}
