/*
 * Login outcome callback: the UserInfo on success, a message on failure.
 */
package com.ql.recovery.callback

import com.ql.recovery.bean.UserInfo

interface LoginCallback {
    fun onResult(user: UserInfo)
    fun onFail(msg: String)
}
