/*
 * Hands the loaded UserInfo to DataManager.applyUser before calling result with it. That call has
 * therefore already returned by the time the caller's code sees info.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.UserInfo

internal class UserInfoLoadedSuccess(private val result: (UserInfo) -> Unit) : Function1<UserInfo, Unit> {

    override fun invoke(info: UserInfo) {
        DataManager.applyUser(info)
        result(info)
    }
}
