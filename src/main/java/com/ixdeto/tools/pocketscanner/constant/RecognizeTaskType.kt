package com.ixdeto.tools.pocketscanner.constant

/**
 * The names are lower case or snake case, and name() returns them verbatim, e.g.
 * "advanced_general".
 */
enum class RecognizeTaskType {
    advanced_general,    //   拍照识物
    animal,              //   动物识别
    plant,               //   植物识别
    logo,                //   Logo识别
    dish,                //   菜品识别
    currency,            //   货币识别
    landmark,            //   地标识别
}
