/*
 * Gson model that maps the JSON field image_list onto a list of Image objects.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class Convert(
    @SerializedName("image_list")
    val imageList: List<Image>
)
