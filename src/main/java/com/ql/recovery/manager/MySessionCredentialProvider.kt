package com.ql.recovery.manager

import com.ql.recovery.bean.OssParam
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * Builds session credentials from the id and secret in OssParam. The base provider calls
 * fetchNewCredentials whenever it needs credentials.
 */
class MySessionCredentialProvider(private val cosParam: OssParam) : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // startTime和expiredTime对应临时密钥的生效起始和终止时间，值是UNIX Epoch 秒级时间戳
        val secretIdStr: String = cosParam.access_key_id
        val secretKeyStr: String = cosParam.access_key_secret
        val sessionToken = cosParam.security_token
        val startTime = 1556182000L
        // Expiry is now in epoch seconds plus 86,400 (24*60*60). For example, 1,700,000,000 gives
        // 1,700,086,400.
        val expireTime = System.currentTimeMillis() / 1000 + 24 * 60 * 60
        return SessionQCloudCredentials(
            secretIdStr, secretKeyStr, sessionToken,
            startTime, expireTime
        )
    }

}
