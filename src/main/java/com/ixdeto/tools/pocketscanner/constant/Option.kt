/*
 * Two folder actions, with MOVE at ordinal 0 and DELETE at 1.
 */
package com.ixdeto.tools.pocketscanner.constant

/**
 * 文件夹操作 移动or删除
 */
enum class Option {
    MOVE, DELETE
}
