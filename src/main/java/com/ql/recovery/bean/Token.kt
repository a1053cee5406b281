/*
 * Gson maps the JSON key access_token to accessToken, while type and action keep their own names.
 */
package com.ql.recovery.bean

import com.google.gson.annotations.SerializedName

data class Token(@SerializedName("access_token") var accessToken:String, var type: String, var action: String)
