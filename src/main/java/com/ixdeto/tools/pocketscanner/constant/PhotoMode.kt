package com.ixdeto.tools.pocketscanner.constant

//  -- 拍照模式(单张，多张)
enum class PhotoMode {
    /**
     * There are only two modes, and no photo count is stored here.
     */
    Single,       //   单张
    Multiple,     //   多张
}
