package com.ixdeto.tools.pocketscanner.event

/**
 * Carries a subscription result key, e.g. "EVENT_KEY_SUB_ACT_PAY_SUCCESS" after a confirmed payment.
 */
data class SubscriptionEvent(val value: String)
