/*
 * Runs a membership store screen: an auto-scrolling banner pager with a dot indicator, a
 * four-column grid of benefit images, and a list of purchasable products. On start it checks the
 * user and account status, and it loads products and shows the bottom purchase bar only when there
 * is no user or no account status. Tapping a product stores it in currentProduct, which drives
 * both the highlighted row and the per-day price description. The pay button needs a chosen
 * product and a ticked agreement box, then either opens a terms dialog leading to a rules dialog
 * and payment, or pays directly, depending on the product type. A successful payment stores the
 * order id, messages a handler taken from Config and closes the screen.
 */
package com.ixdeto.tools.pocketscanner.ui.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ql.recovery.bean.Product
import com.ql.recovery.callback.PayCallback
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityStoreBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemBenefitBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemPayBannerBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemServerBinding
import com.ixdeto.tools.pocketscanner.manager.PayManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.PayRuleDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.TermsDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity
import com.ql.recovery.util.ToastUtil
import java.util.Locale

class PayActivity : BaseActivity() {
    lateinit var binding: ActivityStoreBinding
    private lateinit var mAdapter: DataAdapter<Product>
    private var mList: ArrayList<Product> = arrayListOf()
    /**
     * Indexed by the benefit grid's item position, so it must stay at least as long as
     * benefitList; both hold eight entries now.
     */
    private val titleList = arrayListOf("文档扫描仪", "OCR文字识别", "拍照翻译", "证件扫描", "文件管理", "试卷去手写", "文档矫正", "去屏幕纹")
    private lateinit var adapter: DataAdapter<Int>
    private var waitingDialog: WaitingDialog ?= null
    /**
     * Index of the banner page on screen, written by onPageSelected and advanced by the
     * auto-scroll runnable.
     */
    private var currentPosition = 0
    /**
     * Created in initPager and dereferenced with !! in the page callbacks, so initPager must run
     * before any page event fires.
     */
    private var runnable: Runnable ?= null
    private var bannerList: ArrayList<Int> = arrayListOf(R.drawable.pay_banner_1, R.drawable.pay_banner_2, R.drawable.pay_banner_3)
    private var bannerTitleList: ArrayList<Int> = arrayListOf(R.drawable.pay_title_1, R.drawable.pay_title_2, R.drawable.pay_title_3)
    private var benefitList: ArrayList<Int> = arrayListOf(R.drawable.benefit_1, R.drawable.benefit_2, R.drawable.benefit_3, R.drawable.benefit_4, R.drawable.benefit_5, R.drawable.benefit_6, R.drawable.benefit_7, R.drawable.benefit_8)
    /**
     * Bound to the main looper so the auto-scroll runnable runs on the UI thread; onDestroy clears
     * everything it has pending.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Selected product, compared with each row during binding to pick its background and read by
     * checkPay and the rules dialog.
     */
    private var currentProduct: Product ?= null
    private var orderSn = ""

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityStoreBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    /**
     * initPager runs before checkMemberStatus, and initProductWidget sets mAdapter before any
     * product fetch can call notifyDataSetChanged on it.
     */
    override fun initView() {
        setStatusBarLight()
        initBenefitList()
        initProductWidget()
        initPager()
        checkMemberStatus()

        binding.back.setOnClickListener {
            finish()
        }

        binding.task.setOnClickListener {
            checkPay(this)
        }

        binding.tvPrivacy.setOnClickListener {
            toAgreementPage(1)
        }

        binding.tvAgreement.setOnClickListener {
            showTermsDialog(4)
        }
    }

    override fun initData() {
        waitingDialog = WaitingDialog(this)
    }

    private fun initPager() {
        // Advances one page and wraps at the end: with three banners, position 2 goes back to 0
        // and any other position moves forward by one.
        runnable = Runnable {
            if (currentPosition == bannerList.size - 1) {
                currentPosition = 0
                binding.pager.setCurrentItem(currentPosition, true)
            } else {
                currentPosition += 1
                binding.pager.setCurrentItem(currentPosition, true)
            }
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every selection schedules the next advance in 2000 ms, so runnable, then page
                // change, then onPageSelected forms the auto-scroll loop.
                handler.postDelayed(runnable!!, 2000)
                currentPosition = position
                // Posting defers the dot rebuild until the pager has processed the page change.
                binding.pager.post {
                    refreshIndicator()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
// state 为 1 表示用户开始触碰屏幕；
// 为 2 表示用户手指放开，页面惯性滚动中；
// 为 0 表示页面滚动已经停止，页面处于安静状态
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, this snaps the pager to the page recorded by
                    // onPageSelected.
                    binding.pager.setCurrentItem(currentPosition, true)
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // Dropping the pending advance while the user drags keeps auto-scroll from
                    // moving the page mid-gesture; the next onPageSelected schedules it again.
                    handler.removeCallbacks(runnable!!)
                }
            }
        })

        // Local adapter that shadows the benefit-grid field of the same name; each item binds one
        // drawable id to the banner image.
        val adapter = DataAdapter.Builder<Int>()
            .setData(bannerList)
            .setLayoutId(R.layout.item_pay_banner)
            .addBindView { itemView, v, position ->
                val binding = ItemPayBannerBinding.bind(itemView)
                binding.img.setImageResource(v)
            }
            .create()

        val compositePageTransformer = CompositePageTransformer()
        // Puts a gap between neighbouring pages, using the dp_5 dimension cut to whole pixels.
        compositePageTransformer.addTransformer(MarginPageTransformer(this.resources.getDimension(R.dimen.dp_5).toInt()))

        binding.pager.adapter = adapter
        binding.pager.setPageTransformer(compositePageTransformer)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 3 keeps the neighbouring pages of the three-banner list laid out while one is
        // shown.
        binding.pager.offscreenPageLimit = 3
    }

    /**
     * Rebuilds every dot from scratch, marking only currentPosition as selected; with fewer than
     * two banners it returns early and leaves the row untouched.
     */
    private fun refreshIndicator() {
        if (bannerList.size < 2) return
        binding.llPoint.removeAllViews()
        for (position in bannerList.indices) {
            if (position != currentPosition) {
                val pointer = ImageView(this)
                pointer.setImageResource(R.drawable.ic_point_unselect)
                // setMargins takes pixels, so each dot gets 5 px on the left and right and none
                // above or below.
                val left = 5
                val top = 0
                val right = left
                val bottom = top
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(left, top, right, bottom)
                pointer.layoutParams = lp
                binding.llPoint.addView(pointer)
            } else {
                val pointer = ImageView(this)
                pointer.setImageResource(R.drawable.ic_point_select)
                val left = 5
                val top = 0
                val right = left
                val bottom = top
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(left, top, right, bottom)
                pointer.layoutParams = lp
                binding.llPoint.addView(pointer)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Removes the pending auto-scroll runnable so it cannot touch the pager after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * A null user or a null account status both lead to fetching products and showing the bottom
     * bar; a non-null status hides the bar and no products are loaded.
     */
    private fun checkMemberStatus() {
        getUserInfo { it ->
            if (it == null) {
                fetchProducts()
                binding.llBottom.visibility = View.VISIBLE
            } else {
                DataManager.getAccountStatus { status ->
                    if (status == null) {
                        fetchProducts()
                        binding.llBottom.visibility = View.VISIBLE
                    } else {
                        binding.llBottom.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initBenefitList() {
        adapter = DataAdapter.Builder<Int>()
            .setData(benefitList)
            .setLayoutId(R.layout.item_benefit)
            .addBindView { itemView, v, position ->
                val binding = ItemBenefitBinding.bind(itemView)
                // The position indexes titleList, so a benefit list longer than titleList would
                // throw here.
                binding.name.text = titleList[position]
                binding.img.setImageResource(v)
            }
            .create()

        // A zero change duration makes notifyDataSetChanged redraw cells without a change
        // animation.
        binding.benefit.itemAnimator?.changeDuration = 0
        binding.benefit.adapter = adapter
        // Four columns, so the eight benefits fill two rows.
        binding.benefit.layoutManager = GridLayoutManager(this, 4)
        adapter.notifyDataSetChanged()
    }

    /**
     * The adapter is built on mList, which fetchProducts refills in place before notifying
     * mAdapter.
     */
    private fun initProductWidget() {
        mAdapter = DataAdapter.Builder<Product>()
            .setData(mList)
            .setLayoutId(R.layout.item_server)
            .addBindView { itemView, itemData ->
                val itemBinding = ItemServerBinding.bind(itemView)
                itemBinding.title.text = itemData.name
                val price = itemData.price
                val title = price.toDouble()
                var w = ""
                // Daily price is the price divided by the period length in days, to two decimals:
                // price 30 with periodType 2 gives 30/30 = "1.00", and price 365 with periodType 4
                // gives "1.00". Other periodType values leave w empty and do not set the price
                // text.
                when (itemData.periodType) {
                    1 -> {
                        // 周
                        w = String.format(Locale.CHINA, "%.2f", title / 7)
                        itemBinding.price.text = "¥${itemData.price}/周"
                    }
                    2 -> {
                        // 月
                        w = String.format(Locale.CHINA, "%.2f", title / 30)
                        itemBinding.price.text = "¥${itemData.price}/月"
                    }
                    3 -> {
                        // 季度
                        w = String.format(Locale.CHINA, "%.2f", title / 90)
                        itemBinding.price.text = "¥${itemData.price}/季"
                    }
                    4 -> {
                        // 年
                        w = String.format(Locale.CHINA, "%.2f", title / 365)
                        itemBinding.price.text = "¥${itemData.price}/年"
                    }
                    5 -> {
                        // 终身
                        w = "0.01"
                        itemBinding.price.text = "¥${itemData.price}/终身"
                    }
                }
                // Trial products always show 0.00 per day instead of the computed value.
                if (itemData.canTry) {
                    itemBinding.per.text = "0.00"
                } else {
                    itemBinding.per.text = w
                }
                // Uses Product equality with currentProduct; only the background differs between
                // the two branches, and the text colours are the same in both.
                if (currentProduct == itemData) {
                    itemBinding.llProduct.background = ContextCompat.getDrawable(this, R.drawable.product_select_bg)
                    itemBinding.title.setTextColor(Color.BLACK)
                    itemBinding.price.setTextColor(Color.BLACK)
                    itemBinding.currency.setTextColor(Color.BLACK)
                    itemBinding.description.setTextColor(Color.BLACK)
                    itemBinding.per.setTextColor(Color.BLACK)
                } else {
                    itemBinding.llProduct.background = ContextCompat.getDrawable(this, R.drawable.product_default_bg)
                    itemBinding.title.setTextColor(Color.BLACK)
                    itemBinding.price.setTextColor(Color.BLACK)
                    itemBinding.currency.setTextColor(Color.BLACK)
                    itemBinding.description.setTextColor(Color.BLACK)
                    itemBinding.per.setTextColor(Color.BLACK)
                }
                if (itemData.isHot) {
                    itemBinding.tag.background = ContextCompat.getDrawable(this, R.drawable.product_tag_best)
                } else {
                    itemBinding.tag.background = ContextCompat.getDrawable(this, R.drawable.product_tag_bg)
                }
                // Updates the description, records the selection, then redraws every row so the
                // old and new selected rows switch backgrounds.
                itemView.setOnClickListener {
                    chooseProduct(itemData)
                    currentProduct = itemData
                    mAdapter.notifyDataSetChanged()
                }
            }.create()
        binding.product.adapter = mAdapter
        binding.product.layoutManager = LinearLayoutManager(this)
    }

    /**
     * A null or empty list leaves the selection, the list and the description unchanged. Otherwise
     * the first product marked isHot is picked, or the first product when none is. The description
     * is set before the list is refilled.
     */
    fun fetchProducts() {
// 获取购买商品
        DataManager.getProductList { products ->
            if (products?.isNotEmpty() == true) {
                // 默认选中
                currentProduct = products.firstOrNull { it.isHot } ?: products.first()
                chooseProduct(currentProduct!!)
                mList.clear()
                mList.addAll(products)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Writes the daily figure into the description with the same division as the list rows: price
     * 90 with periodType 3 gives "1.00". Any periodType outside 1 to 5 leaves the previous text in
     * place.
     */
    private fun chooseProduct(itemData: Product) {
        val price = itemData.price
        val title = price.toDouble()
        when (itemData.periodType) {
            1 -> {
                // 周
                val w = String.format(Locale.CHINA, "%.2f", title / 7)
                binding.description.text = "体验高级服务，仅需${w}/天"
            }

            2 -> {
                // 月
                val w = String.format(Locale.CHINA, "%.2f", title / 30)
                binding.description.text = "体验高级服务，仅需${w}/天"
            }

            3 -> {
                // 季度
                val w = String.format(Locale.CHINA, "%.2f", title / 90)
                binding.description.text = "体验高级服务，仅需${w}/天"
            }

            4 -> {
                // 年
                val w = String.format(Locale.CHINA, "%.2f", title / 365)
                binding.description.text = "体验高级服务，仅需${w}/天"
            }

            5 -> {
                // 终身
                val w = "0.01"
                binding.description.text = "体验高级服务，仅需${w}/天"
            }
        }
    }

    /**
     * Checks run inside the checkLogin callback in this order: a product is chosen, the agreement
     * box is ticked, then the product type. Type 1 goes through the terms and rules dialogs, type
     * 2 pays at once, and any other type does nothing.
     */
    private fun checkPay(c: Activity) {
        checkLogin { user ->
            if (currentProduct == null) {
                ToastUtil.showShort(c, "请选择套餐")
                return@checkLogin
            }
            if (!binding.check.isChecked) {
                ToastUtil.showShort(c, "请阅读并选中协议")
                return@checkLogin
            }
            when (currentProduct!!.type) {
                1 -> {
                    // 显示购买规则
                    showTermsDialog(3)
                }

                2 -> {
                    doPay(c, currentProduct!!.id)
                }
            }
        }
    }

    /**
     * Both callbacks switch to the UI thread with runOnUiThread before they touch activity state,
     * views or toasts.
     */
    fun doPay(c: Activity, productId: Int) {
        PayManager.get()
            .doAliPay(c, productId, object : PayCallback {
                override fun success(orderId: String) {
                    runOnUiThread {
                        // The order id is stored before paySuccess finishes the activity.
                        this@PayActivity.orderSn = orderId
                        paySuccess()
                    }
                }

                override fun failed(msg: String) {
                    runOnUiThread {
                        ToastUtil.showShort(c, msg)
                    }
                }
            })
    }

    private fun paySuccess() {
        ToastUtil.showShort(this, "支付成功")
        // 通知刷新用户状态
        Config.getBaseFragmentHandler()?.sendEmptyMessage(65536)
        finish()
    }

    /**
     * Index 1 or 2 opens a terms dialog whose confirm opens the agreement page with the same
     * index. Index 3 chains terms, then purchase rules, then payment. Index 4 shows the terms
     * dialog for index 1 with a confirm that does nothing.
     */
    private fun showTermsDialog(index: Int) {
        when (index) {
            1, 2 -> {
                val termsDialog = TermsDialog(this, index) {
                    toAgreementPage(index)
                }
                termsDialog.show()
            }

            3 -> {
                val termsDialog = TermsDialog(this, index) {
                    // 购买规则
                    val product = currentProduct
                    if (product != null) {
                        val rulesDialog = PayRuleDialog(this, product) {
                            // 确认支付
                            doPay(this, product.id)
                        }
                        rulesDialog.show()
                    }
                }
                termsDialog.show()
            }

            4 -> {
                // 仅查看协议
                TermsDialog(this, 1) {
                }.show()
            }
        }
    }

    private fun toAgreementPage(index: Int) {
        val intent = Intent(this, AgreementActivity::class.java)
        // The page to show is passed as an int extra under the key "index".
        intent.putExtra("index", index)
        startActivity(intent)
    }

    /**
     * When the stored "benefit_show" flag is true, back behaves normally. Otherwise a non-null
     * account status finishes the screen, and a null status only stores the flag, so the first
     * back press stays on the screen and the second one leaves.
     */
    override fun onBackPressed() {
        val bf = getLocalStorage().decodeBool("benefit_show", false)
        if (bf) {
            super.onBackPressed()
        } else {
            DataManager.getAccountStatus {
                if (it != null) {
                    finish()
                } else {
                    getLocalStorage().encode("benefit_show", true)
                }
            }
        }
    }
}
