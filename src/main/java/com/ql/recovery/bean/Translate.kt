package com.ql.recovery.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 翻译结果
 */
@Parcelize
data class Translate(
    var from: String,
    var to: String,
    var content: List<Content>,
    var sumSrc: String,
    var sumDst: String
): Parcelable
