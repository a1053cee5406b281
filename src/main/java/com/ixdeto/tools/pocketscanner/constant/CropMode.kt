package com.ixdeto.tools.pocketscanner.constant

//  -- 裁边模式
enum class CropMode {
    /**
     * There are only two states, so a when over it needs both branches.
     */
    ON,                    //  打开
    OFF                    //  关闭
}
