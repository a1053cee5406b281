/*
 * Gson-parsed response that pairs a log id with an optional Result list.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class BdRecognize(
    @SerializedName("log_id")
    var logId: Long,
    var result: MutableList<Result>?
)
