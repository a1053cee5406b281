/*
 * Shows the confirmation page for one order and takes the payment through to a result. start()
 * packs the order data into the Intent, and initData reads it back and renders it. The agreement
 * toggle enables or disables the confirm button. Confirming calls DataManager.baofuPay: a null
 * result switches to the failure layout, and any other result starts polling getAccountStatus
 * every 2 s, up to 60 times, until membership is active. Success posts a SubscriptionEvent and
 * closes the page, and onDestroy drops pending polls.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.constant.PaymentType
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityPayConfirmBinding
import com.ixdeto.tools.pocketscanner.event.SubscriptionEvent
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.util.AgreementUtil
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import org.greenrobot.eventbus.EventBus

/**
 * 支付确认页
 */
class PayConfirmActivity : BaseActivity() {

    private lateinit var binding: ActivityPayConfirmBinding

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper, so poll callbacks can touch views. onDestroy clears its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pollRunnable: Runnable? = null
    private var isAgreed = true  // 默认同意协议
    // 会员状态轮询
    private var memberPollCount = 0
    /**
     * Stops repeated confirm taps from starting a second polling loop.
     */
    private var isMemberPolling = false

    /**
     * Network callbacks can return after the page has closed; this check drops them.
     */
    private fun isActive(): Boolean = !isFinishing && !isDestroyed

    /**
     * Placeholders replaced in initData. An empty orderNo blocks payment in doBankCardPay.
     */
    private var amount = "0"
    private var orderNo = ""
    private var productName = ""
    /** 从 Intent 传入的支付方式 */
    private var paymentType = PaymentType.BANK

    /** 来源 */
    private var form: Int = 0

    companion object {
        /**
         * 2000 ms × 60 attempts gives about two minutes of waiting, plus request time.
         */
        private const val POLLING_INTERVAL_MS = 2000L
        private const val POLLING_MAX_COUNT = 60

        /**
         * 启动支付确认页
         * @param amount 金额
         * @param orderNo 订单号
         * @param productName 产品名称
         * @param payment 支付方式
         * @param form 来源
         */
        fun start(
            context: Context,
            amount: String,
            orderNo: String,
            productName: String,
            payment: PaymentType,
            form: Int = 0
        ) {
            // These keys must match the ones initData reads. The payment is passed by enum name so
            // valueOf can restore it.
            val intent = Intent(context, PayConfirmActivity::class.java).apply {
                putExtra("amount", amount)
                putExtra("order_no", orderNo)
                putExtra("product_name", productName)
                putExtra("extra_payment", payment.name)
                putExtra("form", form)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityPayConfirmBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        // 返回
        binding.ivBack.setOnClickListener { finish() }

        // 协议勾选
        binding.llAgreement.setOnClickListener {
            isAgreed = !isAgreed
            updateAgreeState()
            updateConfirmButton()
        }

        // 确认支付
        binding.btnConfirm.setOnClickListener {
            doPay()
        }

        // 协议文案
        val tvAgreement = binding.tvAgreement
        AgreementUtil.setupAgreementText(this, tvAgreement)
    }

    override fun initData() {
        amount = intent.getStringExtra("amount") ?: "0"
        orderNo = intent.getStringExtra("order_no") ?: ""
        productName = intent.getStringExtra("product_name") ?: ""
        form = intent.getIntExtra("form", 0)

        // 获取支付方式
        paymentType = intent.getStringExtra("extra_payment")?.let {
            // valueOf throws on an unknown name; runCatching turns that into null, so any bad or
            // missing value becomes BANK.
            runCatching { PaymentType.valueOf(it) }.getOrNull()
        } ?: PaymentType.BANK

        // 渲染订单信息
        binding.run {
            tvAmount.text = amount
            tvPayAmount.text = "¥$amount"
            tvOrderNo.text = orderNo
            tvProductInfo.text = productName
            // The agreement row shows only for BANK. For other types it is hidden while isAgreed
            // keeps its default true, so the button stays enabled.
            llAgreement.visibility = if (paymentType == PaymentType.BANK) View.VISIBLE else View.GONE
        }
        initView()
        updateAgreeState()
        // 初始化确认按钮状态
        updateConfirmButton()
    }

    /** 更新协议勾选图标 */
    private fun updateAgreeState() {
        binding.ivAgree.setImageResource(
            if (isAgreed) R.drawable.ic_check_circle
            else R.drawable.ic_uncheck_circle
        )
    }

    /** 根据协议勾选状态更新确认按钮 */
    private fun updateConfirmButton() {
        // Unchecking disables the button; doBankCardPay still rechecks isAgreed.
        binding.btnConfirm.isEnabled = isAgreed
        binding.btnConfirm.setBackgroundResource(
            if (isAgreed) R.drawable.bg_gradient_button else R.drawable.bg_nor_sub
        )
    }


    private fun doPay() {
        // Every payment type goes through the bank card flow.
        doBankCardPay()

    }

    /** 支付失败页面 */
    private fun payFailUI() {
        // Hides the confirm button, so the user cannot retry from this page and must leave it.
        with(binding) {
            tvSyo.visibility = View.GONE
            llAgreement.visibility = View.GONE
            btnConfirm.visibility = View.GONE
            tvAmount.text = "支付失败，请重新下单"
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            tvTip.text = "您的银行卡签约状态异常，请您重新绑定银行卡"
        }
    }

    /** 银行卡支付（轮询后端会员状态） */
    private fun doBankCardPay() {
        if (!isAgreed) {
            Toast.makeText(this, "请阅读并同意协议", Toast.LENGTH_SHORT).show()
            return
        }
        if (orderNo.isEmpty()) {
            ToastUtil.showShort(this, "订单号无效")
            return
        }

        // 显示loading
        showLoading()
        // 先调用后端支付接口，成功后再轮询会员状态
        DataManager.baofuPay(orderNo) { res ->
            cancelLoading()
            if (!isActive()) return@baofuPay
            if (res == null) {
                // 友盟事件
                UmengEvent.trackSubPayResult(this, "fail", Constants.selectProduct)
                // 支付失败
                payFailUI()
                return@baofuPay
            }
            // 开始轮询查询后端会员状态直到成功或超时
            startPollingMemberStatus()
        }
    }

    /** 停止会员状态轮询 */
    private fun stopMemberPolling() {
        isMemberPolling = false
        memberPollCount = 0
    }

    /**
     * 支付接口调用成功后，轮询查询会员状态。
     * 轮询期间显示loading，成功时停止并发送成功事件。
     */
    private fun startPollingMemberStatus() {
        // Resets the count so each loop gets a full 60 attempts.
        if (isMemberPolling) return
        isMemberPolling = true
        memberPollCount = 0
        // 显示loading
        showLoading()
        pollMemberStatus()
    }

    private fun pollMemberStatus() {
        if (!isActive()) {
            stopMemberPolling()
            return
        }
        // The check runs before the increment. Counts 0 to 59 each send one request, so the 61st
        // call ends with the timeout toast.
        if (memberPollCount >= POLLING_MAX_COUNT) {
            cancelLoading()
            // 友盟事件
            UmengEvent.trackSubPayResult(this, "fail", Constants.selectProduct)
            ToastUtil.showShort(this, "查询超时，请稍后查看订单状态")
            stopMemberPolling()
            return
        }
        memberPollCount++
        DataManager.getAccountStatus { accountStatus ->
            if (accountStatus == null) {
                scheduleNextPoll()
                return@getAccountStatus
            }
            // Membership counts as active only when status is 1 and the expiry is positive.
            if (accountStatus.status == 1 && accountStatus.expires_date > 0L) {
                cancelLoading()
                onPaySuccess()
            } else {
                scheduleNextPoll()
            }
        }
    }

    private fun scheduleNextPoll() {
        // The runnable may fire after the user has left, so it rechecks the page state before
        // polling.
        pollRunnable = Runnable {
            if (!isFinishing && !isDestroyed) pollMemberStatus()
        }
        mainHandler.postDelayed(pollRunnable!!, POLLING_INTERVAL_MS)
    }

    private fun onPaySuccess() {
        // Clears the polling flag before finish so no further retries are scheduled.
        stopMemberPolling()
        // 友盟事件
        UmengEvent.onEventPurchase(productName, orderNo, paymentType.typeName, amount)
        // 发送事件并销毁支付确认页
        EventBus.getDefault().post(SubscriptionEvent("EVENT_KEY_SUB_ACT_PAY_SUCCESS"))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelLoading()
        // null removes every pending poll runnable on this handler, so no status request starts
        // after the page is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
