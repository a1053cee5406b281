package com.ixdeto.tools.pocketscanner.constant

//  -- 拍照识别 印刷文字   (印刷文字，手写文字)
enum class TextMode {
    /**
     * HandWrite has a capital W, which valueOf() requires.
     */
    Print,           //   印刷文字
    HandWrite,       //   手写文字
}
