/*
 * Tracks one scanned picture by its origin, current and enhanced file paths, an effect string and
 * a rotation value.
 */
package com.ixdeto.tools.pocketscanner.bean

data class ScanPic(
    var originPath: String,
    var path: String,
    var enhancePath: String,
    var effect: String,
    var rotate: Int,
)
