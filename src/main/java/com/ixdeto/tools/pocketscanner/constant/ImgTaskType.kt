package com.ixdeto.tools.pocketscanner.constant

/**
 * FIX and EXAM are upper case while the Img entries are not, and name() returns each one as
 * written.
 */
enum class ImgTaskType {
    FIX,     //  批量加固
    EXAM,    //  拍试卷
    ImgFix,             //   图片翻新
    ImgScreen,          //   去掉反光
    ImgWatermark,       //   去水印
    ImgHandwrite,       //   擦除手写
    ImgExam,            //   拍照搜题
    ImgBook,            //   拍照读书
}
