package com.ql.recovery.bean

/**
 * Description: 已绑定的银行卡; callers only test whether the list is empty.
 */
class BaoFuCheckResultBean
