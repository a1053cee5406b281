package com.ixdeto.tools.pocketscanner.constant

/**
 * Each XToY name gives the source format, then the target. FileConvert and More name no format.
 */
enum class DocTaskType {
    FileConvert,   //  文件转换
    ImgToPdf,      //  图片转pdf
    ImgToWord,     //  图片转word
    PdfToWord,     //  pdf转word
    PdfToExcel,    //  pdf转excel
    PdfToPpt,      //  pdf转ppt
    PdfToImg,      //  pdf转image
    WordToPdf,     //  word转pdf
    ExcelToPdf,    //  excel转pdf
    WordToImg,     //  word转image
    More,         //   更多
}
