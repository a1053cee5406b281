/*
 * Gson maps snake_case JSON keys, such as table_num, onto these fields.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class BdExcel(
    @SerializedName("log_id")
    var logId: Long,
    @SerializedName("table_num")
    var tableNum: Int,
    @SerializedName("excel_file")
    var excelFile: String?
)
