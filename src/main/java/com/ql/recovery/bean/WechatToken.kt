package com.ql.recovery.bean

/**
 * 微信token
 */
data class WechatToken(
    var expiresIn: Int,
    var openid: String,
    var accessToken: String,
)
