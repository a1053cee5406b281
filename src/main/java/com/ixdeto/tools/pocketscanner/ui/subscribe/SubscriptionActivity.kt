/*
 * Renders a subscription paywall and drives the purchase. PayViewModel supplies plans, banner,
 * marquee data, payment visibility and selection state, and the activity re-renders from its
 * observers. Tapping subscribe goes through the agreement check, then either a bank-card bind
 * check or straight to order creation. The returned order code goes to a confirmation page (bank)
 * or to the Alipay launch. After Alipay reports success, account status is polled on a main-thread
 * Handler until it returns data, the attempt cap is hit, or the page is finishing, and the chosen
 * plan is also shared through Constants.selectProduct, which order creation fills and onDestroy
 * clears.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.BaoFuPayResult
import com.ql.recovery.bean.Product
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.callback.BaoFuPayResultCallback
import com.ql.recovery.callback.PayCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.adapter.MarqueeImageAdapter
import com.ixdeto.tools.pocketscanner.adapter.MarqueeTextAdapter
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.constant.PaymentType
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivitySubscriptionBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemSubscriptionPlanBinding
import com.ixdeto.tools.pocketscanner.event.SubscribeIsMemberEvent
import com.ixdeto.tools.pocketscanner.event.SubscriptionEvent
import com.ixdeto.tools.pocketscanner.manager.PayManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.ActivatedDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.VipSubOpenDialog
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.PriceFormatUtil
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 会员订阅页：展示套餐、选择支付方式、协议勾选、跑马灯，
 * 并负责下单、调起支付与支付结果轮询。
 */
class SubscriptionActivity : BaseActivity() {

    /**
     * The two limits bound the wait together: scheduleNextPoll delays each retry by the interval,
     * and checkPaymentStatusOnce gives up once the count reaches the cap, so 60 attempts at 2000
     * ms end after roughly 120 s.
     */
    companion object {
        /** 支付结果轮询间隔(ms) */
        private const val POLLING_INTERVAL_MS = 2000L
        /** 最大轮询次数(60 * 2s = 2min)，超过即放弃 */
        private const val POLLING_MAX_COUNT = 60
    }

    /**
     * Both are lateinit and first assigned in getViewBinding, so that hook has to run before
     * initData or any listener touches them, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySubscriptionBinding
    private lateinit var viewModel: PayViewModel
    /**
     * Nullable until initPlanAdapter builds it; the observers reach it through a safe call to
     * rebind every row.
     */
    private var mPlanAdapter: DataAdapter<Product>? = null
    /**
     * Read from the "form" extra with default 0; only the value 1 changes back navigation, sending
     * the user to MainActivity instead of just finishing.
     */
    private var form: Int = 0

    /* 套餐列表数据，同步自 viewModel 的 planList，并作为 adapter 的数据源 */
    private val productList = mutableListOf<Product>()

    /* 主线程 Handler，统一管理所有延迟任务 */
    private val mainHandler = Handler(Looper.getMainLooper())

    /* 支付结果轮询状态 */
    private var pollRunnable: Runnable? = null
    /**
     * Number of status queries started in the current polling run; set to 0 both when a run starts
     * and when it stops.
     */
    private var payPollCount = 0
    /**
     * While true, further calls to startPaymentPolling are ignored; cleared only by
     * stopPaymentPolling.
     */
    private var isPayPolling = false

    /** 生命周期是否处于活跃状态(未销毁/未结束)，用于保护异步回调 */
    private val isActive: Boolean get() = !isFinishing && !isDestroyed

    protected override fun initView() {
        setStatusBarLight()
    }

    protected override fun onResume() {
        super.onResume()
        // onResume runs on every return to the page, so the isRegistered check avoids a double
        // register; unregistering happens only in onDestroy, so events still arrive while this
        // page is paused under the bind-card or confirm pages.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    protected override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Inflates the page into the base layout's flBase container and attaches it there (third
        // argument true).
        this.binding = ActivitySubscriptionBinding.inflate(layoutInflater, baseBinding.flBase, true)
        // A ViewModelProvider scoped to this activity hands back the same PayViewModel across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(PayViewModel::class.java)
    }

    protected override fun initData() {
        // The loading indicator opened here is dismissed by the first planList emission in
        // observeViewModel.
        showLoading()
        form = intent.getIntExtra("form", 0)
        // When no "from_scene" extra is passed, the scene stored in UmengEvent.Session is reported
        // instead.
        val fromScene = intent.getStringExtra("from_scene") ?: UmengEvent.Session.subscribeFromScene
        UmengEvent.trackSubGuidePaywallView(this, fromScene)

        // Order matters: initPlanAdapter runs before observeViewModel so the planList observer
        // finds an adapter to refresh, and initPayment selects BANK before the selectedPayment
        // observer is attached, which then renders the stored selection.
        initMarqueeRow()
        initPayment()
        initClickListeners()
        // Passing null builds the agreement text without the auto-renew sentence; the
        // selectProduct observer rebuilds it once a plan is chosen.
        setupAgreementText(null)
        onBackPressedListener()
        initFunctionList()
        initPlanAdapter()
        observeViewModel()

        // Banner 与套餐数据由 ViewModel 提供
        binding.bannerView.setBannerData(viewModel.bannerImages)
        // The optional "product_id" extra, possibly null, goes to loadPlanData, whose result later
        // arrives through planList.
        viewModel.loadPlanData(intent.getStringExtra("product_id"))
    }

    /** 订阅 ViewModel 中的可观察数据，驱动列表/按钮/跑马灯等 UI。 */
    private fun observeViewModel() {
        viewModel.planList.observe(this) { plans ->
            cancelLoading()
            // productList is refilled in place; it is the list handed to the adapter's setData,
            // and notifyDataSetChanged then rebinds all rows.
            productList.clear()
            productList.addAll(plans)
            mPlanAdapter?.notifyDataSetChanged()
        }
        viewModel.selectProduct.observe(this) { product ->
            UmengEvent.trackSubGuidePackageSelect(this, product)
            setupAgreementText(product)
            // Every row is rebound on a selection change because each row compares itself with
            // selectProduct to pick its background and text color.
            mPlanAdapter?.notifyDataSetChanged()
        }
        viewModel.paymentVisibility.observe(this) { visibility ->
            binding.llBank.visibility =
                if (visibility.bankVisible) View.VISIBLE else View.GONE
            binding.llAlipay.visibility =
                if (visibility.alipayVisible) View.VISIBLE else View.GONE
        }
        // updatePaymentUI resets all three check icons before marking the selected one.
        viewModel.selectedPayment.observe(this) { type -> updatePaymentUI(type) }
        viewModel.subscribeButtonText.observe(this) { text -> binding.btnSubscribe.text = text }
        viewModel.isAgreementChecked.observe(this) { checked ->
            binding.ivAgreementCheck.setImageResource(
                if (checked) R.drawable.ic_check_circle else R.drawable.ic_uncheck_circle
            )
        }
    }

    /** 监听系统返回按钮(手势/返回键)：from=1 回主页，否则直接 finish */
    private fun onBackPressedListener() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With form == 1 the page opens MainActivity and finishes; otherwise it only
                // finishes. The close icon, ActivatedDialog and the member event all end up here
                // because they call onBackPressedDispatcher.onBackPressed().
                if (form == 1) toMainPage() else finish()
            }
        })
    }

    /** 关闭按钮、协议勾选、立即开通按钮的点击监听。 */
    private fun initClickListeners() {
        // Routed through the dispatcher rather than finish() so the form-based back handling
        // applies to the close icon too.
        binding.ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Both the icon and the text toggle the same view-model flag.
        binding.ivAgreementCheck.setOnClickListener { viewModel.toggleAgreement() }
        binding.tvAgreement.setOnClickListener { viewModel.toggleAgreement() }
        binding.btnSubscribe.setOnClickListener {
            // Payment and the confirm dialog are only reached from inside the block passed to
            // checkLogin.
            checkLogin {
                // 未勾选协议时弹出确认弹窗引导，已勾选直接进入支付
                if (viewModel.isAgreementChecked.value == true) startPaymentFlow()
                else showVipSubscriptionConfirmDialog()
            }
        }
    }

    /** 初始化顶部跑马灯：订阅 ViewModel 的 row1Data 并启动滚动。 */
    private fun initMarqueeRow() {
        // The marquee adapter is replaced and restarted on every row1Data emission; post queues
        // startMarquee behind the current UI work so it runs after the new adapter is attached.
        viewModel.row1Data.observe(this) { marqueeData ->
            binding.marqueeRow.scrollSpeed = 5f
            binding.marqueeRow.scrollToLeft = true
            binding.marqueeRow.adapter = MarqueeTextAdapter(marqueeData) {}
            binding.marqueeRow.post { binding.marqueeRow.startMarquee() }
        }
    }

    /** 初始化功能特权图标跑马灯(数据从 ViewModel 获取)。 */
    private fun initFunctionList() {
        // Unlike the top row, functionList is read directly once rather than observed, and scrolls
        // slower (3f against 5f).
        binding.marqueeFunctions.scrollSpeed = 3f
        binding.marqueeFunctions.scrollToLeft = true
        val functionList = viewModel.functionList
        val adapter = MarqueeImageAdapter(functionList) {}
        binding.marqueeFunctions.adapter = adapter
        binding.marqueeFunctions.post { binding.marqueeFunctions.startMarquee() }
    }

    /** 初始化订阅套餐列表 RecyclerView 与绑定回调(选中态/原价/周期描述)。 */
    private fun initPlanAdapter() {
        mPlanAdapter = DataAdapter.Builder<Product>()
            .setData(productList)
            .setLayoutId(R.layout.item_subscription_plan)
            .addBindView { itemView, itemData, _ ->
                val itemBinding = ItemSubscriptionPlanBinding.bind(itemView)
                val ctx = itemView.context

                /* ---------- 名称 ---------- */
                itemBinding.tvPlanName.text = itemData.name
                /* ---------- 价格 ---------- */
                itemBinding.tvPrice.text = itemData.price
                // The DIN font is applied to both the price and the per-day price views.
                val din = Typeface.createFromAsset(assets, "fonts/DINPro-Bold.otf")
                itemBinding.tvPrice.typeface = din
                itemBinding.tvUnitPrice.typeface = din
                // 格式化价格显示
                itemBinding.tvPrice.text = PriceFormatUtil.format(itemData.price)
                /* ---------- 样式：与当前选中套餐比较 ---------- */
                val isSelected = viewModel.selectProduct.value == itemData
                // Selection is decided by equals against viewModel.selectProduct, so the
                // highlighted row follows the view-model value, not the clicked view.
                itemBinding.container.background = ContextCompat.getDrawable(
                    ctx, if (isSelected) R.drawable.bg_plan_selected_purple else R.drawable.bg_plan_normal
                )
                /* 字体颜色 */
                val color = ContextCompat.getColor(ctx,
                    if (isSelected) R.color.color_black else R.color.color_666666)
                // Selected rows use black text and the others grey, across all nine name and price
                // views.
                setPlanTextColor(itemBinding, color)

                /* 可试用套餐显示标签 */
                itemBinding.tvTag.visibility = if (itemData.canTry) View.VISIBLE else View.GONE

                // Every bind first resets visibilities to a default, since recycled rows keep the
                // previous item's state; the lifetime and trial branches below then override them.
                itemBinding.tvPriceUnit.visibility = View.GONE
                itemBinding.tvOriginPrice.visibility = View.VISIBLE
                itemBinding.tvPlanDesc.visibility = View.GONE

                itemBinding.llunitPrice.visibility = View.VISIBLE
                // 清除划线效果
                itemBinding.tvOriginPrice.paintFlags = itemBinding.tvOriginPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                /* 终身会员特殊处理 */
                if (itemData.periodType == 5) {
                    // periodType 5 is the lifetime plan: tag, price unit, per-day block and origin
                    // price are hidden, the description is shown, and the origin price text gets
                    // no unit suffix.
                    val str = PriceFormatUtil.format(itemData.originPrice)
                    itemBinding.tvTag.visibility = View.GONE
                    itemBinding.tvPriceUnit.visibility = View.GONE
                    itemBinding.tvOriginPrice.visibility = View.GONE
                    itemBinding.tvPlanDesc.visibility = View.VISIBLE
                    itemBinding.llunitPrice.visibility = View.GONE
                    itemBinding.tvPlanDesc.text = "终生会员，独享终身"
                    itemBinding.tvOriginPrice.text = "¥$str"


                } else {
                    // Maps periodType to days and unit: 1 → 7/周, 2 → 30/月, 3 → 90/季, and any other
                    // value (5 is handled above) → 360/年; the day count is only used for the
                    // per-day price.
                    val (period, unit) = when (itemData.periodType) {
                        1 -> 7 to "周"
                        2 -> 30 to "月"
                        3 -> 90 to "季"
                        else -> 360 to "年"
                    }
                    val str = PriceFormatUtil.format(itemData.originPrice)
                    itemBinding.tvOriginPrice.text = "¥$str/$unit"
                    // 添加划线效果
                    itemBinding.tvOriginPrice.paintFlags = itemBinding.tvOriginPrice.paintFlags or
                            Paint.STRIKE_THRU_TEXT_FLAG
                    if (itemData.canTry) {
                        // 可试用套餐：显示限时优惠文案
                        itemBinding.tvPlanDesc.text = "限时优惠"
                        itemBinding.tvPriceUnit.visibility = View.GONE
                    } else {
                        // 每日价格 = 原价 / 周期天数
                        val unitPrice = PriceFormatUtil.formatDivide(itemData.originPrice, period)
                        // Example: a quarterly plan (periodType 3) passes its originPrice and 90
                        // to formatDivide; the result fills tvUnitPrice and the unit becomes "/季".
                        itemBinding.tvUnitPrice.text = unitPrice
                        itemBinding.tvPriceUnit.text = "/$unit"

                    }

                }
                /* ---------- 点击 ---------- */
                itemView.setOnClickListener {
                    // The row only informs the view model; the re-render comes from the
                    // selectProduct observer, which also rebuilds the agreement text.
                    viewModel.selectPlan(itemData)
                }
            }
            .create()
        binding.rvPlans.layoutManager = LinearLayoutManager(this)
        binding.rvPlans.adapter = mPlanAdapter
    }

    /* 统一设置套餐项各文本的颜色 */
    private fun setPlanTextColor(binding: ItemSubscriptionPlanBinding, color: Int) {
        // The parameter shadows the activity's binding field, so every call here targets the plan
        // item's views.
        binding.tvPlanName.setTextColor(color)
        binding.tvPlanDesc.setTextColor(color)
        binding.tvPriceSymbol.setTextColor(color)
        binding.tvPrice.setTextColor(color)
        binding.tvPriceUnit.setTextColor(color)
        binding.tvOriginPrice.setTextColor(color)
        binding.tvUnitPrice.setTextColor(color)
        binding.tvUnitPriceSymbol.setTextColor(color)
        binding.tvUnitPriceUnit.setTextColor(color)
    }

    /* ================= Payment 支付方式 ================= */

    /** 支付方式初始化：绑定点击事件并默认选中银行卡支付。 */
    private fun initPayment() {
        // 绑定支付方式点击事件
        binding.llBank.setOnClickListener { viewModel.selectPayment(PaymentType.BANK) }
        binding.llWechat.setOnClickListener { viewModel.selectPayment(PaymentType.WECHAT) }
        binding.llAlipay.setOnClickListener { viewModel.selectPayment(PaymentType.ALIPAY) }

        // 默认选中银行卡支付
        binding.llBank.performClick()
    }

    /** 根据选中的支付方式更新各支付项右上角的勾选图标。 */
    private fun updatePaymentUI(select: PaymentType) {
        // 重置所有支付方式
        binding.ivBankCheck.setImageResource(R.drawable.ic_payment_select_nor)
        binding.ivWechatCheck.setImageResource(R.drawable.ic_payment_select_nor)
        binding.ivAlipayCheck.setImageResource(R.drawable.ic_payment_select_nor)

        // 设置选中状态
        when (select) {
            // A type outside these three cases leaves all icons in the unselected state.
            PaymentType.BANK -> binding.ivBankCheck.setImageResource(R.drawable.ic_payment_select)
            PaymentType.WECHAT -> binding.ivWechatCheck.setImageResource(R.drawable.ic_payment_select)
            PaymentType.ALIPAY -> binding.ivAlipayCheck.setImageResource(R.drawable.ic_payment_select)
            else -> {}
        }
    }

    /* ================= Agreement 会员/自动续费协议弹窗 ================= */

    /** 弹出会员/自动续费协议确认弹窗；确认后自动勾选协议并进入支付流程。 */
    private fun showVipSubscriptionConfirmDialog() {
        // Besides the confirm action, the second and third callbacks open agreement pages 8 and 4,
        // and the fourth does nothing.
        VipSubOpenDialog(this,
            {
                // 用户同意后，勾选协议并继续支付
                binding.ivAgreementCheck.performClick()
                // The performClick above goes through toggleAgreement; the dialog is only shown
                // while the flag is unchecked, so the toggle leaves it checked before payment
                // starts.
                startPaymentFlow()
            },
            { startAgreementActivity(8) },
            { startAgreementActivity(4) },
            { }
        ).show()
    }

    /** 跳转 Activity 打开指定协议(index: 8=会员协议, 4=自动续费协议)。 */
    private fun startAgreementActivity(index: Int) {
        val intent = Intent(this, AgreementActivity::class.java)
        intent.putExtra("index", index)
        startActivity(intent)
    }

    /* ================= Pay 支付 ================= */

    /**
     * ============ 进入支付流程 ============
     * 银行卡支付先检查绑卡状态，其余方式直接创建订单。
     */
    private fun startPaymentFlow() {
        // 记录点击支付事件
        UmengEvent.trackSubGuidePayClick(this, viewModel.selectProduct.value)

        // A null selectedPayment takes the else branch straight to order creation, whereas
        // dispatchPayment later treats null as BANK.
        when (viewModel.selectedPayment.value) {
            PaymentType.BANK -> checkBindStatus()
            else -> createOrderAndProceed()
        }
    }


    /**
     * ============ 宝付绑卡：检查是否已绑定银行卡 ============
     */
    private fun checkBindStatus() {
        // Loading is dismissed in both the success and the failure callback.
        showLoading()
        // 查询绑卡信息
        viewModel.checkBindInfo(object : ApiCallback<List<BaoFuCheckResultBean>> {
            override fun success(result: List<BaoFuCheckResultBean>) {
                runOnUiThread {
                    cancelLoading()
                    // An empty result means no card is bound, so the user goes to
                    // SelectBankActivity and no order is created in this pass; any non-empty list
                    // counts as bound.
                    if (result.isNullOrEmpty()) {
                        // 未绑定银行卡，跳转到绑卡页面
                        navigateToBindCard()
                    } else {
                        // 已绑定，直接创建订单
                        createOrderAndProceed()
                    }
                }
            }

            // The failure message is not shown; only the loading indicator is dismissed.
            override fun failed(msg: String) {
                cancelLoading()
            }
        })
    }

    /** 未绑卡时进入选择银行页面。 */
    private fun navigateToBindCard() {
        startActivity(Intent(this, SelectBankActivity::class.java))
    }

    /**
     * ============ 宝付：创建支付订单 ============
     */
    private fun createOrderAndProceed() {
        // With no shared selection yet, the view model's product is copied into
        // Constants.selectProduct first.
        val product = Constants.selectProduct
        // Only fills an empty slot, so a product already stored in Constants.selectProduct wins
        // over the view model's current selection until onDestroy clears it.
        if (product == null) {
            Constants.selectProduct = viewModel.getSelectProduct()
        }

        showLoading()
        // If no product is known at all, createOrder is still called with id 0.
        val productId = Constants.selectProduct?.id ?: 0
        viewModel.createOrder(productId, object : BaoFuPayResultCallback {
            // This callback only dismisses loading; routing happens in create, which delivers the
            // order code.
            override fun success(result: BaoFuPayResult) {
                runOnUiThread {
                    cancelLoading()
                }
            }

            override fun create(orderCode: String) {
                runOnUiThread {
                    cancelLoading()
                    dispatchPayment(orderCode)
                }
            }

            override fun failed(msg: String) {
                runOnUiThread {
                    cancelLoading()
                    // Failures are recorded as "fail" against the view model's product, with no
                    // toast.
                    UmengEvent.trackSubPayResult(
                        this@SubscriptionActivity,
                        "fail",
                        viewModel.selectProduct.value
                    )
                }
            }
        })
    }

    /**
     * ============ 将订单码分发给具体支付渠道 ============
     */
    private fun dispatchPayment(orderCode: String) {
        // Null payment is treated as BANK here; only BANK and ALIPAY are routed, any other type
        // reaches the empty branch.
        when (viewModel.selectedPayment.value ?: PaymentType.BANK) {
            PaymentType.BANK -> navigateToPayConfirm(orderCode)      // 宝付绑卡 → PayConfirmActivity
            PaymentType.ALIPAY -> launchAlipay(orderCode)             // 支付宝
            else -> {}
        }
    }

    /** 跳转到支付确认页。 */
    private fun navigateToPayConfirm(orderCode: String) {
        // Reads the shared Constants.selectProduct filled by createOrderAndProceed, not the view
        // model, so the confirm page shows that product's price and name.
        val product = Constants.selectProduct
        if (product == null) {
            ToastUtil.showShort(this, "请选择套餐")
            return
        }

        val paymentMethod = viewModel.selectedPayment.value ?: PaymentType.BANK
        PayConfirmActivity.start(
            this,
            product.price,
            orderCode,
            product.name,
            paymentMethod,
            0
        )
    }

    /**
     * ============ 支付宝：调起支付宝支付 ============
     */
    private fun launchAlipay(orderCode: String) {
        PayManager.get().launchAlipay(this, orderCode, object : PayCallback {
            // Alipay's success alone does not activate anything here; membership is only treated
            // as active once getAccountStatus returns data.
            override fun success(result: String) {
                runOnUiThread {
                    cancelLoading()
                    // 启动轮询，向服务器确认会员状态
                    startPaymentPolling()
                }
            }

            // Every failure from the Alipay callback is reported as "cancel" and shown with the
            // cancel toast.
            override fun failed(errorMsg: String) {
                runOnUiThread {
                    JLog.d("failed")
                    UmengEvent.trackSubPayResult(
                        this@SubscriptionActivity,
                        "cancel",
                        viewModel.selectProduct.value
                    )
                    ToastUtil.showShort(this@SubscriptionActivity, "已取消支付")
                }
            }
        })
    }

    /**
     * ============ 启动支付状态轮询 ============
     * 每 2 秒向服务器查询一次会员状态，最多查询 60 次(2分钟)。
     */
    private fun startPaymentPolling() {
        // A second call during an active run returns early, so only one chain of delayed queries
        // exists.
        if (isPayPolling) return
        isPayPolling = true
        payPollCount = 0
        showLoading()
        // The first query runs immediately; only retries wait POLLING_INTERVAL_MS.
        checkPaymentStatusOnce()
    }

    /**
     * ============ 单次状态查询 ============
     * 页面已销毁、次数用尽或查询成功时停止；否则延迟 2 秒继续查询。
     */
    private fun checkPaymentStatusOnce() {
        // Ends the run without a toast or dismissing loading when the page is finishing or
        // destroyed.
        if (!isActive) {
            stopPaymentPolling()
            return
        }
        // Trace: calls 1 to 60 each raise payPollCount and query; if all return null, the 61st
        // call, about 60 × 2 s = 120 s after the start, finds the count at 60 and ends with the
        // timeout toast and a "fail" event.
        if (payPollCount >= POLLING_MAX_COUNT) {
            cancelLoading()
            UmengEvent.trackSubPayResult(this, "fail", viewModel.selectProduct.value)
            ToastUtil.showShort(this, "查询超时，请稍后查看订单状态")
            stopPaymentPolling()
            return
        }
        payPollCount++
        // 查询服务器账户状态：有返回即视为支付成功
        DataManager.getAccountStatus { info ->
            if (info != null) {
                cancelLoading()
                // No further poll is scheduled on this path, so the chain of queries ends here.
                handlePaymentSuccess()
            } else {
                scheduleNextPoll()
            }
        }
    }

    /** 停止轮询并清空计数，供销毁/超时调用。 */
    private fun stopPaymentPolling() {
        // Does not remove a pending runnable from mainHandler; onDestroy does that with
        // removeCallbacksAndMessages.
        isPayPolling = false
        payPollCount = 0
    }

    /** 延迟 2 秒后再次查询，间隔与最大次数取值相乘即等待上限 2 分钟。 */
    private fun scheduleNextPoll() {
        // The runnable rechecks isActive because it may fire after the page started finishing but
        // before onDestroy clears the handler.
        pollRunnable = Runnable {
            if (isActive) checkPaymentStatusOnce()
        }
        // Each retry replaces pollRunnable, so only the latest posted runnable is referenced.
        mainHandler.postDelayed(pollRunnable!!, POLLING_INTERVAL_MS)
    }

    /** 支付成功处理：埋点 + 弹"已激活"弹窗。 */
    private fun handlePaymentSuccess() {
        // Prefers the view model's selection and falls back to the shared product.
        val subscribedProduct = viewModel.selectProduct.value ?: Constants.selectProduct
        UmengEvent.trackSubPayResult(this, "success", subscribedProduct)
        subscribedProduct?.let {
            // An unset payment type reports an empty source.
            val paySource = viewModel.selectedPayment.value?.typeName ?: ""
            UmengEvent.onEventPurchase(it.name, it.id.toString(), paySource, it.price)
        }
        // Closing the dialog goes through the back dispatcher, so form == 1 leads to MainActivity.
        ActivatedDialog(this) {
            onBackPressedDispatcher.onBackPressed()
        }.show()
    }


    /**
     * ============ setupAgreementText() ============
     * 设置带点击效果的协议文字，非终身套餐附带自动续费说明
     */
    private fun setupAgreementText(product: Product?) {
        var autoRenewTips = ""
        if (product != null) {
            // periodType 5 yields an empty period string and no renewal sentence at all; any
            // unlisted type reads as yearly.
            val periodStr = when (product.periodType) {
                1 -> "每周"
                2 -> "每月"
                3 -> "每季"
                5 -> ""
                else -> "每年"
            }
            // The renewal amount uses userPrice, while the plan rows show price and originPrice.
            // Example: periodType 2 with userPrice formatted as 19.9 appends ",到期每月19.9
            // 元自动续费，可随时取消。".
            val price = PriceFormatUtil.format(product.userPrice)
            if (product.periodType != 5) {
                autoRenewTips = ",到期$periodStr$price 元自动续费，可随时取消。"
            }
        }
        val finalText = "购买即同意《会员订阅协议》和《订阅续费协议》$autoRenewTips"

        val spannable = SpannableString(finalText)

        // ========== 第1个协议（会员订阅协议）==========
        val memberStart = finalText.indexOf("《会员订阅协议》")
        // Both titles are literal parts of finalText, so indexOf always finds them; "购买即同意" is 5
        // characters, so this span covers 5 to 13 and, after "和", the second covers 14 to 22.
        spannable.setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                startAgreementActivity(8)
            }

            // The titles are drawn in the same grey as the surrounding text and without underline.
            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color = android.graphics.Color.parseColor("#666666")
                ds.isUnderlineText = false
            }
        }, memberStart, memberStart + "《会员订阅协议》".length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ========== 第2个协议（订阅续费协议）==========
        val renewStart = finalText.indexOf("《订阅续费协议》")
        spannable.setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                startAgreementActivity(4)
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color = android.graphics.Color.parseColor("#666666")
                ds.isUnderlineText = false
            }
        }, renewStart, renewStart + "《订阅续费协议》".length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvAgreement.text = spannable
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the transparent
        // highlight hides the pressed-state background.
        binding.tvAgreement.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = android.graphics.Color.TRANSPARENT
    }

    /* ================= Event EventBus ================= */

    /** 接收支付结果事件(主要覆盖通过外部页面上报的支付成功)。 */
    @Subscribe
    fun onSubscriptionEvent(event: SubscriptionEvent) {
        JLog.i("BankCardBindResultEvent:$event")
        // 响应支付结果事件
        if (event.value == "EVENT_KEY_SUB_ACT_PAY_SUCCESS") {
            // Only the value EVENT_KEY_SUB_ACT_PAY_SUCCESS triggers success handling, the same
            // path a successful poll takes, and it can fire while this page is paused.
            handlePaymentSuccess()
        }
    }

    /** 接收订阅状态刷新事件，若已是会员则提示并返回上一页。 */
    @Subscribe
    fun SubscribeIsMemberEvent(event: SubscribeIsMemberEvent) {
        JLog.i("SubscribeIsMemberEvent:$event")
        // 响应订阅状态刷新事件，如果已是会员则返回
        if (event.isMember) {
            // Leaves through the back dispatcher, so the form-based routing still applies.
            ToastUtil.show(this, "当前账号已开通会员")
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /* ================= Utils 工具方法 ================= */

    /** 跳转主页(form=1 返回时调用)。 */
    private fun toMainPage() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /* ================= Back 生命周期 ================= */

    override fun onDestroy() {
        // Pairs with the guarded registration in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 清理所有延迟任务，防止销毁后继续回调
        mainHandler.removeCallbacksAndMessages(null)
        // Clearing the shared product means the next createOrderAndProceed copies the view model's
        // selection again.
        Constants.selectProduct = null
        // Runs after the handler has been cleared, so no queued retry can start another query.
        stopPaymentPolling()
        super.onDestroy()
    }
}
