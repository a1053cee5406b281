package com.ixdeto.tools.pocketscanner.constant

/**
 * 拖动状态
 * MOVING, 移动中
 * STOP    停止移动
 */

enum class DragStatus {
    /**
     * There are only two states, with no separate value for the start of a drag.
     */
    MOVING,
    STOP
}
