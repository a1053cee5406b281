/*
 * Gson maps the cropped_width and cropped_height keys to camelCase fields, and nullable fields
 * allow absent values.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("cropped_width")
    val croppedWidth: String?,
    @SerializedName("cropped_height")
    val croppedHeight: String?,
    val image: String,
    val angle: Int?
)
