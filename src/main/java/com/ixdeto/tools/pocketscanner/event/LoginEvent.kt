package com.ixdeto.tools.pocketscanner.event

import com.ql.recovery.bean.UserInfo

/**
 * Posted sticky after a login (isLogin true, with the user) and after a logout (false, null).
 */
data class LoginEvent(val isLogin: Boolean, val user: UserInfo?)
