package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

/**
 * Description: 百科信息 of a recognised object.
 */
data class BaiKe(
    @SerializedName("image_url") var imageUrl: String?,
    var description: String?,
    @SerializedName("baike_url") var baikeUrl: String?
)
