/*
 * Gates features on login and membership and runs Alipay payments through one shared PayManager.
 * checkPay and checkMember report COMMON when MMKV holds no access token; otherwise they ask
 * DataManager for the account status and report MEMBER when it is non-null. doAliPay creates an
 * order, fetches its Alipay info and runs PayTask.payV2 on a new thread. launchAlipay does the
 * same for an existing order number, and both call PayCallback from that thread.
 */
package com.ixdeto.tools.pocketscanner.manager

import android.app.Activity
import android.content.Intent
import com.alipay.sdk.app.PayTask
import com.ql.recovery.callback.PayCallback
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.JLog
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PayManager private constructor() : CoroutineScope by MainScope() {
    /**
     * MEMBER means a non-null account status was returned; COMMON covers both no token and a null
     * status.
     */
    enum class Status {
        COMMON, MEMBER
    }

    companion object {
        @Volatile
        private var instance: PayManager? = null

        fun get(): PayManager {
            // Double-checked locking: the second check inside the lock stops two threads that both
            // passed this one from each building an instance.
            if (instance == null) {
                synchronized(PayManager::class) {
                    if (instance == null) {
                        instance = PayManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun checkPay(activity: Activity, pay: (Status) -> Unit) {
        // Only a missing token counts as logged out, so an empty string still goes to the account
        // lookup.
        if (MMKV.defaultMMKV().decodeString("access_token") == null) {
            pay(Status.COMMON)
        } else {
            DataManager.getAccountStatus {
                if (it != null) {
                    pay(Status.MEMBER)
                } else {
                    pay(Status.COMMON)
                }
            }
        }
    }

    fun checkMember(activity: Activity, pay: (Status) -> Unit) {
        if (MMKV.defaultMMKV().decodeString("access_token") == null) {
            // The login screen is opened but COMMON is reported at once, so the caller never
            // receives the login outcome.
            activity.startActivity(Intent(activity, UserLoginActivity::class.java))
            pay(Status.COMMON)
        } else {
            DataManager.getAccountStatus {
                if (it != null) {
                    pay(Status.MEMBER)
                } else {
                    pay(Status.COMMON)
                }
            }
        }
    }

    fun doAliPay(
        activity: Activity,
        productId: Int,
        callback: PayCallback
    ) {
        DataManager.createOrder(productId) { param ->
            DataManager.alipay(param.order_no) { info ->
                thread {
                    val payTask = PayTask(activity)
                    val result = payTask.payV2(info, true)
                    // Only "resultStatus" triggers the callback, so a result map without that key
                    // calls neither success nor failed.
                    for ((key, value) in result) {
                        when (key) {
                            "memo" -> {

                            }
                            "result" -> {

                            }
                            "resultStatus" -> {
                                // "9000" marks a successful payment
                                if (value == "9000") {
                                    JLog.i("alipay success")
                                    // Success reports the new order number, whereas launchAlipay
                                    // reports the literal "success".
                                    callback.success(param.order_no)
                                } else {
                                    JLog.i("alipay failed")
                                    // Every status other than "9000" gets this same message,
                                    // errors included.
                                    callback.failed("已取消")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun launchAlipay(activity: Activity, orderNo: String, callback: PayCallback) {
        DataManager.alipay(orderNo) { info ->
            thread {
                val payTask = PayTask(activity)
                val result = payTask.payV2(info, true)
                JLog.i("支付宝版本：${payTask.version}")
                JLog.i("支付宝调用结果：$result")
                for ((key, value) in result) {
                    when (key) {
                        "memo" -> {

                        }
                        "result" -> {

                        }
                        "resultStatus" -> {
                            // "9000" marks a successful payment
                            if (value == "9000") {
                                JLog.i("alipay success")
                                callback.success("success")
                            } else {
                                JLog.i("alipay failed")
                                callback.failed("已取消")
                            }
                        }
                    }
                }
            }
        }
    }
}
