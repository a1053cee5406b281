/*
 * On a failed account-status request, clears Config.IS_MEMBER and reports null to result.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.config.Config

class AccountStatusFailure(private val result:(AccountStatus?) -> Unit):(Throwable?) -> Unit{
    override fun invoke(p1: Throwable?) {
        Config.IS_MEMBER = false
        result(null)
    }
}
