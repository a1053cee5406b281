package com.ixdeto.tools.pocketscanner.event

import com.ql.recovery.bean.AccountStatus

/**
 * Posted once the account status is known after a login; status is null for a non-member.
 */
data class SubscribeIsMemberEvent(val isMember: Boolean, val status: AccountStatus?)
