package com.ixdeto.tools.pocketscanner.constant

/**
 * Translate sits beside the three recognition kinds as a fourth value of the same type.
 */
enum class RecognizeType {
    Text,  //    文本识别
    Img,   //    图片识别
    Excel, //    表格识别
    Translate,  //    翻译

}
