/*
 * Payment outcome callback: the order id string on success, a message string on failure.
 */
package com.ql.recovery.callback

interface PayCallback {
    fun success(orderId: String)
    fun failed(msg: String)
}
