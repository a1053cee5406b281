/*
 * Gson-mapped result holding markdown text and the Base64 text found under the JSON key
 * excel_base64.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class Excel(
    val markdown: String?,
    @SerializedName("excel_base64")
    val excelBase64: String?
)
