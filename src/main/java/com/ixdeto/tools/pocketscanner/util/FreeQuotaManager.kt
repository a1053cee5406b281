/*
 * Keeps a per-user count of free uses in MMKV under a key built from the user id, starting each
 * new user at three; reads seed missing keys and clamp stored values, while consumption only
 * lowers the count for non-members.
 */
package com.ixdeto.tools.pocketscanner.util

import com.ql.recovery.config.Config
import com.tencent.mmkv.MMKV

/** 免费次数管理器：每个用户（Config.USER_ID）独立 3 次，存储于 MMKV 持久化 */
object FreeQuotaManager {
    private const val KEY_PREFIX = "freeQuota_"
    private const val DEFAULT_QUOTA = 3
    private val mmkv by lazy { MMKV.defaultMMKV() }

    val remaining: Int
        get() {
            val uid = Config.USER_ID
            // A user id of 0 has no free uses and nothing is written for it.
            if (uid == 0) return 0
            return readQuota(uid)
        }

    fun canUseFree(): Boolean = remaining > 0

    fun consumeOnSuccess() {
        val uid = Config.USER_ID
        if (uid == 0 || Config.IS_MEMBER) return// 会员不消耗单独免费次数
        val r = remaining
        if (r <= 0) return // 已用完
        // Reading remaining first also seeds a missing key, so a new user goes from 3 to 2.
        mmkv.encode(key(uid), r - 1)
    }

    private fun key(uid: Int) = KEY_PREFIX + uid

    private fun readQuota(uid: Int): Int {
        val k = key(uid)
        if (!mmkv.containsKey(k)) {
            mmkv.encode(k, DEFAULT_QUOTA)
            return DEFAULT_QUOTA
        }
        // Stored values below 0 read as 0 and larger ones are capped, so a stored 5 reads as 3.
        val current = mmkv.decodeInt(k, DEFAULT_QUOTA)
        if (current < 0) return 0
        return current.coerceAtMost(DEFAULT_QUOTA)
    }
}
