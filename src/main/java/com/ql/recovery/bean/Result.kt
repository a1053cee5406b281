/*
 * Holds a scored keyword match, and Gson fills baiKeInfo from the JSON key baike_info.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class Result(var score: Double, var root: String, var keyword: String, @SerializedName("baike_info")var baiKeInfo: BaiKe)
