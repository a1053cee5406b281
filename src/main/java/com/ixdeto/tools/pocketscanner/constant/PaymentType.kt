/*
 * Payment methods, each carrying its Chinese display label in typeName.
 */
package com.ixdeto.tools.pocketscanner.constant

enum class PaymentType(val typeName: String) {
    BANK("银行卡"),
    WECHAT("微信"),
    ALIPAY("支付宝")
}
