/*
 * Sets Config.IS_MEMBER to whether a status arrived, then forwards it, so a null status counts as
 * non-member.
 */
package com.ql.recovery.manager

import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.config.Config

/**
 * desc: 获取会员信息
 */
class AccountStatusSuccess(private val result:(AccountStatus?) -> Unit):(AccountStatus?) -> Unit{
    override fun invoke(accountStatus: AccountStatus?) {
        Config.IS_MEMBER = accountStatus != null
        result(accountStatus)
    }

}
