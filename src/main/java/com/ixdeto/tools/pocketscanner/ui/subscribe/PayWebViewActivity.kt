/*
 * Shows a web page passed in either as ready HTML or as a URL, and, when opened with form 1, turns
 * a visit to the done page into a bind-status check. initData loads the content and initView sets
 * up the WebView and its client. When navigation reaches a URL containing CALLBACK_SUFFIX,
 * handleCallback starts pollCheckStatus. Each empty or failed reply schedules another check on
 * mainHandler, up to POLLING_MAX_COUNT tries. The first non-empty result creates an order for
 * Constants.selectProduct and hands off to PayConfirmActivity. loopCount and pollRunnable are
 * shared by these steps, and onDestroy clears any pending check.
 */
package com.ixdeto.tools.pocketscanner.ui.subscribe

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.constant.PaymentType
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityPayWebviewBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import kotlinx.coroutines.isActive

/**
 * 支付WebView页面
 * 用于显示宝付绑卡H5页面，支持轮询检查绑卡状态
 */
class PayWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityPayWebviewBinding
    // 主线程Handler，用于轮询操作
    private val mainHandler = Handler(Looper.getMainLooper())

    // 轮询任务
    private var pollRunnable: Runnable? = null

    // 当前轮询次数
    private var loopCount = 0
    // 页面来源：0-默认/订阅，1-绑卡
    private var form = 0

    companion object {
        // 轮询相关常量
        private const val POLLING_INTERVAL_MS = 3000L
        /**
         * With a 3000 ms interval and a limit of 10, a bind that never reports back ends after ten
         * status requests and ten waits, about 30 seconds plus request time.
         */
        private const val POLLING_MAX_COUNT = 10

        // 支付结果回调URL后缀 done.html
        private const val CALLBACK_SUFFIX = "static/done.html"

        /**
         * 启动并加载HTML内容
         * @param context 上下文
         * @param html H5页面内容
         * @param form 页面来源：0-默认，1-绑卡
         */
        fun startWithHtml(context: Context, html: String, form: Int) {
            // Form 1 is the only value that makes handleCallback start polling, so callers that
            // need the status check must pass it here.
            val intent = Intent(context, PayWebViewActivity::class.java).apply {
                putExtra("html_content", html)
                putExtra("form", form)
            }
            context.startActivity(intent)
        }

        /**
         * 启动并加载URL
         * @param context 上下文
         * @param url 支付URL地址
         */
        fun startWithUrl(context: Context, url: String) {
            // No form extra is set, so initData reads the default 0 and the done page never
            // triggers polling.
            val intent = Intent(context, PayWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityPayWebviewBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initData() {
        // 从Intent获取传入的HTML内容或URL
        val htmlContent = intent.getStringExtra("html_content")
        val url = intent.getStringExtra("url")
        form = intent.getIntExtra("form", 0)

        //  加载HTML内容或URL
        JLog.d("html: $htmlContent")
        JLog.d("url:$url")
        // If both extras are present, the HTML is used and the URL is ignored; if neither is,
        // nothing is loaded.
        if (!htmlContent.isNullOrEmpty()) {
            // Passing null as the base URL gives relative links in the HTML nothing to resolve
            // against, so the markup must carry absolute addresses.
            binding.webview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
        } else if (!url.isNullOrEmpty()) {
            binding.webview.loadUrl(url)
        }
    }

    override fun initView() {
        setStatusBarLight()
        binding.ivBack.setOnClickListener { finish() }

        // 配置WebView
        val webview = binding.webview
        webview.apply {
            // JavaScript and DOM storage are switched on so scripted pages and forms can run
            // inside the view.
            settings.apply {
                javaScriptEnabled = true           // 启用JavaScript
                domStorageEnabled = true           // 启用DOM存储
                javaScriptCanOpenWindowsAutomatically = true  // 允许JS打开新窗口
                loadsImagesAutomatically = true    // 自动加载图片
                useWideViewPort = true             // 支持宽视窗
                loadWithOverviewMode = true         // 缩放至屏幕大小
            }

            // 设置WebViewClient，监听页面加载
            webViewClient = object : WebViewClient() {
                // The suffix is matched anywhere in the URL, so a query string after done.html
                // still counts as the callback.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    JLog.d("shouldOverrideUrlLoading: $url")

                    // 检测是否是支付回调URL
                    if (url.contains(CALLBACK_SUFFIX)) {
                        handleCallback(url)
                    }

                    // Returning false lets the WebView load the done page itself; detecting the
                    // callback does not cancel the navigation.
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

            // 设置WebChromeClient，支持弹窗等功能
            webChromeClient = WebChromeClient()
        }
    }


    /**
     * 处理支付回调
     * @param url 回调URL
     */
    private fun handleCallback(url: String) {
        // With form 0 the callback is ignored and the user simply sees the done page.
        if (form == 1) {  // 从绑卡页面过来
            showLoading()
            pollCheckStatus()
        }
    }

    /**
     * 轮询检查绑卡状态
     */
    private fun pollCheckStatus() {
        // 检查Activity状态
        if (isFinishing || isDestroyed) return

        // 达到最大轮询次数，停止轮询
        if (loopCount >= POLLING_MAX_COUNT) {
            // Reached after POLLING_MAX_COUNT checks without a result.
            cancelLoading()
            // Trace: the tenth request raises loopCount to 10; if it also comes back empty or
            // fails, the next scheduled run lands here and gives up.
            ToastUtil.showShort(this,  "同步超时，绑卡失败，请稍候重试")
            finish()
            return
        }

        // 增加轮询次数
        loopCount++
        JLog.i("loopCount:$loopCount")

        // 调用检查绑卡状态接口
        DataManager.checkBindInfo(object : ApiCallback<List<BaoFuCheckResultBean>> {
            // Any non-empty list counts as a successful bind; the entries themselves are not
            // inspected.
            override fun success(data: List<BaoFuCheckResultBean>) {
                if (data.isNullOrEmpty()) {
                    // 绑卡结果为空，继续轮询
                    scheduleNextPoll()
                } else {
                    // 有绑卡结果，创建订单
                    createOrder()
                }
            }

            override fun failed(msg: String) {
                // 绑卡检查失败时继续轮询，直到达到最大次数
                scheduleNextPoll()
            }
        })
    }

    /**
     * 安排下一次轮询
     */
    private fun scheduleNextPoll() {
        // Each reschedule overwrites pollRunnable; onDestroy removes pending callbacks by clearing
        // the handler, not through this field.
        pollRunnable = Runnable {
            if (isActive) {
                pollCheckStatus()
            }
        }
        mainHandler.postDelayed(pollRunnable!!, POLLING_INTERVAL_MS)
    }

    /**
     * 创建订单
     * 查询到绑卡结果后调用，创建支付订单
     */
    private fun createOrder() {
        // The product is read from shared state in Constants; without it no order can be made, so
        // the page closes instead of hanging on the loading view.
        val product = Constants.selectProduct
        if (product == null) {
            JLog.e(" 商品信息为空")
            cancelLoading()
            finish()
            return
        }

        val productId = product.id
        // The Activity-state check guards against the order reply arriving after the page has
        // closed.
        DataManager.createOrder(productId) { orderParam ->
            // 需要检查Activity状态
            if (!isFinishing && !isDestroyed) {
                gotoPayConfirmAct(orderParam.order_no)
            }
        }
    }

    /**
     * 跳转到支付确认页面
     * @param orderNo 订单号
     */
    private fun gotoPayConfirmAct(orderNo: String) {
        cancelLoading()

        // 跳转到支付确认Activity
        val product = Constants.selectProduct
        // The product is read again here; if it has been cleared meanwhile, the confirm screen is
        // skipped but the page still closes.
        if (product != null) {
            // form = 1 is passed on so the confirm screen knows the order came from the
            // bank-binding flow.
            PayConfirmActivity.start(
                context = this,
                amount = product.price,
                orderNo = orderNo,
                productName = product.name,
                payment = PaymentType.BANK,
                form = 1
            )
        }

        // Closing here keeps Back from returning to the finished web page.
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView along with the Activity stops its page activity while the screen is
        // hidden.
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
    }

    /**
     * Pending checks are removed first so a delayed pollCheckStatus cannot run against a destroyed
     * WebView; super is called last, after the view is released.
     */
    override fun onDestroy() {
        // 移除所有Handler回调，避免内存泄漏
        mainHandler.removeCallbacksAndMessages(null)

        // 释放WebView
        binding.webview.apply {
            stopLoading()
            webChromeClient = null
            removeAllViews()
            destroy()
        }

        super.onDestroy()
    }
}
