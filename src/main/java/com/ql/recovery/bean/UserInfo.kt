package com.ql.recovery.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息
 */
@Parcelize
data class UserInfo(
    var id: Int,
    var nickname: String,
    var avatar: String,
    var state: Int,
    var times: Int
) : Parcelable
