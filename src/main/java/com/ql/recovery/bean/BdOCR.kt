/*
 * Text recognition response from Gson; wordsResult is null when the JSON omits words_result.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class BdOCR(
    @SerializedName("log_id")
    var logId: Long,
    @SerializedName("words_result_num")
    var wordsResultNum: Int,
    @SerializedName("words_result")
    var wordsResult: MutableList<Word>?
)
