/*
 * Shows legal agreement pages in a WebView and records whether the user accepts the service
 * agreement. Because `binding` is lateinit, `getViewBinding` must run before `initView` and
 * `initData`. `initData` first sets up the WebView client. It then reads the "index" intent extra
 * to pick which page loads and which bars are visible. The two tab titles switch between the
 * privacy page and the user page, restyling the tab pair each time. `refuse` and `agree` store a
 * boolean under "service_agree` in local storage, set result code 1 or 2, and close the screen.
 */
package com.ixdeto.tools.pocketscanner.ui.mine

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityAgreementBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity

/**
 * 协议界面
 */
class AgreementActivity : BaseActivity() {

    /**
     * Assigned in `getViewBinding`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: ActivityAgreementBinding
    private val customerUrl = "https://legal.app-host.example/static/ScannerAgreementAndroid.html"
    private val privacyUrl = "https://legal.app-host.example/static/ScannerPolicyAndroid.html"

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        setStatusBarLight()
        // Passing true attaches the inflated layout to the base layout's `flBase` container, so
        // this screen renders inside the shared base frame.
        binding = ActivityAgreementBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.privacyAgreementTitle.setOnClickListener { loadPrivacyPage() }
        binding.userAgreementTitle.setOnClickListener { loadUserPage() }
        binding.refuse.setOnClickListener { refuse() }
        binding.agree.setOnClickListener { agree() }
    }


    override fun initData() {
        initWebView()
        checkAgreementPermission()
    }

    private fun initWebView() {
        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                return false
            }
        }
    }

    //检查协议权限
    private fun checkAgreementPermission() {
        // These are the defaults. Each index branch then overrides some of them, so a branch that
        // leaves a view alone keeps the value set here.
        binding.title.visibility = View.GONE
        binding.llTel.visibility = View.GONE
        binding.ivBack.visibility = View.VISIBLE
        // A missing extra means 3. That shows the privacy page with the accept/refuse bar and no
        // back button, so the user must choose. Indexes 1 and 2 show the privacy or user page with
        // back visible and the bar hidden. Any unlisted value loads no page.
        when (intent.getIntExtra("index", 3)) {
            1 -> {
                loadPrivacyPage()
                binding.llTel.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
            }
            2 -> {
                loadUserPage()
                binding.llTel.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
                binding.bottomView.visibility = View.GONE
            }
            3 -> {
                loadPrivacyPage()
                binding.llTel.visibility = View.VISIBLE
                binding.ivBack.visibility = View.GONE
                binding.bottomView.visibility = View.VISIBLE

            }
            // Indexes 4 to 8 show one titled document each. They leave `llTel` hidden, never
            // restyle the tabs, and leave `bottomView` as the layout declares it.
            4 -> {
                binding.title.visibility = View.VISIBLE
                binding.title.text = "订阅续费协议"
                binding.webview.loadUrl("https://legal.app-host.example/static/AutoRenewalAgreement.html")
            }
            5 -> {
                binding.title.visibility = View.VISIBLE

                binding.title.text = "一键绑卡协议"
                binding.webview.loadUrl("https://legal.app-host.example/static/CardBindingAgreement.html")
            }
            6 -> {
                binding.title.visibility = View.VISIBLE

                binding.title.text = "银行卡关联协议"
                binding.webview.loadUrl("https://legal.app-host.example/static/UnionPayCardRelationshipManagementAgreement.html")
            }
            7 -> {
                binding.title.visibility = View.VISIBLE

                binding.title.text = "银联无卡自助消费业务授权协议"
                binding.webview.loadUrl("https://legal.app-host.example/static/UnionPayCardlessPaymentAuthorizationAgreement.html")
            }
            8 -> {
                binding.title.visibility = View.VISIBLE

                binding.title.text = "会员订阅协议"
                binding.webview.loadUrl("https://legal.app-host.example/static/SubscriptionAgreement.html")
            }
        }
    }

    //加载隐私页面
    private fun loadPrivacyPage() {
        binding.webview.loadUrl("https://legal.app-host.example/static/PrivacyPolicy.html")
        // Marks the left tab as selected (blue fill, white text) and the right as unselected.
        // `loadUserPage` applies the mirror image.
        binding.privacyAgreementTitle.setBackgroundResource(R.drawable.shape_left_corner_blue)
        binding.userAgreementTitle.setBackgroundResource(R.drawable.shape_right_corner_white)
        binding.privacyAgreementTitle.setTextColor(resources.getColor(R.color.color_white))
        binding.userAgreementTitle.setTextColor(resources.getColor(R.color.color_content))
    }

    //加载用户协议
    private fun loadUserPage() {
        binding.webview.loadUrl("https://legal.app-host.example/static/UserAgreement.html")
        binding.privacyAgreementTitle.setBackgroundResource(R.drawable.shape_left_corner_white)
        binding.userAgreementTitle.setBackgroundResource(R.drawable.shape_right_corner_blue)
        binding.privacyAgreementTitle.setTextColor(resources.getColor(R.color.color_content))
        binding.userAgreementTitle.setTextColor(resources.getColor(R.color.color_white))
    }

    //拒绝协议
    private fun refuse() {
        // Uses the same key that `agree` writes, so the latest choice overwrites any earlier one.
        getLocalStorage().encode("service_agree", false)
        // Result code 1 lets the caller tell a refusal apart from an acceptance, which `agree`
        // reports as 2.
        setResult(1)
        finish()

    }

    //同意协议
    private fun agree() {
        getLocalStorage().encode("service_agree", true)
        setResult(2)
        finish()

    }
}
