package com.ixdeto.tools.pocketscanner.constant

/**
 * 排序 操作
 * Filter
 */
enum class Filter {
    /**
     *  排序筛选
     * ALL,            全部
     * UN_DONE,         未完成
     * LABEL,           标签排序
     * PROJECT,         项目排序
     *
     * */

    ALL, UN_DONE, LABEL, PROJECT
}
