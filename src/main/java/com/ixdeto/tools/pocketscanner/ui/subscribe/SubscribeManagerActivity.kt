/*
 * Shows the user's current subscription order and lets them cancel it or open
 * SubscriptionActivity. Every onResume fetches the order through DataManager.getSubOrderCall
 * between showLoading and cancelLoading, then passes the result (or null on failure) to
 * refershView, which switches between the empty layout and the order details. Cancelling goes
 * through a ConfirmDialog. A confirmed cancel calls DataManager.unbind, and on success fetches the
 * order again so the screen shows its new state.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySubscribeManagerBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ConfirmDialog
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import java.util.Locale

class SubscribeManagerActivity : BaseActivity() {
    private lateinit var binding: ActivitySubscribeManagerBinding
    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // The view is inflated into baseBinding.flBase with attachToParent true, so this screen
        // lives inside the base layout's container.
        binding = ActivitySubscribeManagerBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
    }

    override fun initData() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnCancelSub.setOnClickListener {
            showCancelDialog()
        }
        binding.btnSubscribe.setOnClickListener {
            val inte = Intent(
                this@SubscribeManagerActivity,
                SubscriptionActivity::class.java
            )
            // The intent is tagged with the "home_banner" scene before launch so the subscription
            // screen's events carry it.
            UmengEvent.putSubscribeScene(inte, "home_banner")
            startActivity(inte)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initData means that returning from SubscriptionActivity or
        // from a cancel shows fresh order data.
        getSubOrderCall()
    }

    private fun getSubOrderCall() {
        showLoading()
        DataManager.getSubOrderCall(object : ApiCallback<OrderItem> {
            override fun success(orderItem: OrderItem) {
                cancelLoading()
                refershView(orderItem)
            }

            override fun failed(msg: String) {
                cancelLoading()
                refershView(null)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun refershView(orderItem: OrderItem?) {
        binding.llEmpty.visibility = if (orderItem == null) View.VISIBLE else View.GONE
        // This reads the visibility set on the line above, so exactly one of llEmpty and
        // llOrderInfo is shown.
        binding.llOrderInfo.visibility = if (binding.llEmpty.isVisible) View.GONE else View.VISIBLE
        orderItem?.let {
            JLog.i("orderItem:$it")
            "「${resources.getString(R.string.app_default_name)}」${it.product_name}".also {
                binding.tvSubscribeName.text = it
            }
            binding.tvSignTime.text =
                AppUtil.timeStamp2Date(it.purchase_date, "yyyy-MM-dd HH:mm:ss")
            // period_type 5 is the one-time plan, so a fixed label replaces expires_date as the
            // last deduction time.
            binding.tvLastDeductionTime.text = if (it.period_type == 5) {
                "无"
            } else {
                AppUtil.timeStamp2Date(it.expires_date, "yyyy-MM-dd HH:mm:ss")
            }
            // Each pair holds the product type label and the unit used in the price text. Unknown
            // codes fall back to the same pair as 1.
            var periodLabels = when (it.period_type) {
                1 -> "连续包周" to "周"
                2 -> "连续包月" to "月"
                3 -> "连续包季" to "季"
                4 -> "连续包年" to "年"
                5 -> "终生会员" to ""
                else -> "连续包周" to "周"
            }
            binding.tvProductType.text = periodLabels.first
            // The price is formatted with two decimals under a fixed locale, so a price of 12.5
            // shows as 12.50.
            String.format(Locale.CHINA, "%.2f", it.price.toDouble())?.let { priceStr ->
                binding.tvPrice.text =
                    if (it.period_type == 5) "${priceStr}元(一次性)" else "${priceStr}元/${periodLabels.second}"
            }
            // The cancel button is visible only when both status and type equal 1.
            binding.btnCancelSub.visibility =
                if (it.status != 1 || it.type != 1) View.GONE else View.VISIBLE
            // Unknown status codes fall back to the same label as status 1.
            binding.tvStatus.text = when (it.status) {
                1 -> "订阅中"
                2 -> "已暂停"
                3 -> "已取消"
                4 -> "已过期"
                5 -> "已退款"
                else -> "订阅中"
            }
        }
    }

    private fun showCancelDialog() {
        ConfirmDialog(this@SubscribeManagerActivity,
            "", "确定取消订阅吗?", false, "再想想",
            "确认") { dialog, buttonType ->
            dialog.cancel()
            // The dialog is dismissed before either branch. Only the Right button cancels; any
            // other button is tracked as a decline.
            if (buttonType == ConfirmDialog.Type.Right) {
                UmengEvent.trackUnSubscribe(this@SubscribeManagerActivity, "comfirm")
                doCancelSub()
            } else {
                UmengEvent.trackUnSubscribe(this@SubscribeManagerActivity, "cancle")
            }
        }.show()
    }

    private fun doCancelSub() {
        showLoading()
        DataManager.unbind {
            cancelLoading()
            // If unbind reports false, loading is cleared but no message is shown and the order is
            // not refetched.
            if (it) {
                ToastUtil.show(this, "取消订阅成功")
                getSubOrderCall();
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
