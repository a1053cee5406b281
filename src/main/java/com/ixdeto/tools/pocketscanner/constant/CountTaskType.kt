package com.ixdeto.tools.pocketscanner.constant

/**
 * Names mix case (scanHollow, solid), and name() and valueOf() use exactly this spelling.
 * Inserting an entry shifts every later ordinal.
 */
enum class CountTaskType {
    ScanRound,              //  圆钢计算
    ScanSquare,             //  方钢计算
    scanHollow,             //  空心管计算
    solid,                  //  实心钢管计算
    ScanRebar,              //  钢筋计算
    ScanSteelPipe,          //  钢管计算
    ScanSquareTube,         //  方管矩管计算
    ClothRoll,              //  布卷计算
    RoundWood,              //  圆木计算
    WoodSquare,             //  木方计算
    ScanChopsticks,         //  筷子计算
    BambooSticks,           //  竹签计算
    ScanPearl,              //  圆珠计算
    ScanButtons,            //  纽扣计算
}
