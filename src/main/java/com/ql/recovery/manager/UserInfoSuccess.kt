/*
 * Passes each UserInfo to DataManager.applyUser and then to result, in that order, so result runs
 * only after applyUser has returned.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.UserInfo

internal class UserInfoSuccess(private val result: (UserInfo) -> Unit) : Function1<UserInfo, Unit> {

    override fun invoke(info: UserInfo) {
        DataManager.applyUser(info)
        result(info)
    }
}
