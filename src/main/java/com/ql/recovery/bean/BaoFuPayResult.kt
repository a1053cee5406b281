package com.ql.recovery.bean

/**
 * Description: 宝付支付结果; callers only test it for null.
 */
class BaoFuPayResult
