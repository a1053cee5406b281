/*
 * Runs a login screen that offers two routes: a phone number with an SMS verification code, or
 * WeChat authorization. Both routes are blocked until the agreement checkbox is ticked. Text
 * watchers on the two input fields decide whether the login and send-code buttons are enabled, and
 * a 60-second CountDownTimer locks the send-code button after a code is sent; the isCountingDown
 * flag is shared by the timer and the phone watcher. Phone login goes through LoginViewModel and,
 * on success, posts a sticky LoginEvent and finishes. WeChat login only sends an auth request, and
 * the screen closes when an EventBus LoginEvent with isLogin true arrives. binding and viewModel
 * are lateinit and set in getViewBinding, so every other callback relies on it having run first.
 */
package com.ixdeto.tools.pocketscanner.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ql.recovery.bean.UserInfo
import com.ql.recovery.callback.LoginCallback
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixdeto.id.photo.utils.AccountValidator
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityLoginUserBinding
import com.ixdeto.tools.pocketscanner.event.LoginEvent
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.JLog
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserLoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginUserBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Mirrors the agreement checkbox image. It starts false, so the user must tap once before
     * phoneLogin or login will proceed.
     */
    private var isChecked = false
    /**
     * Set true in startCountDown and false only in updateSendCodeEnableState. While it is true,
     * neither the click handler nor the phone watcher re-enables the send button.
     */
    private var isCountingDown = false
    /**
     * Kept so a new countdown can cancel the previous one, and so onDestroy can stop the ticks.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read fresh from the field on each access and trimmed. A null text yields "", so later length
     * checks never see null.
     */
    private val phoneNumber: String
        get() = binding.etPhone.text?.toString()?.trim() ?: ""

    private val verifyCode: String
        get() = binding.etCode.text?.toString()?.trim() ?: ""

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        this.binding = ActivityLoginUserBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun initView() {
        setStatusBarLight()
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                UmengEvent.trackLoginClick(this@UserLoginActivity, "close")
                finish()
            }
        })
    }

    override fun initData() {
        UmengEvent.trackLoginExpose(this)
        binding.ivBack.setOnClickListener {
            UmengEvent.trackLoginClick(this, "close")
            finish()
        }

        binding.ivAgreementCheck.setOnClickListener { toggleAgreement() }
        binding.tvAgreementCheck.setOnClickListener { toggleAgreement() }
        binding.tvLogin.setOnClickListener {
            UmengEvent.trackLoginClick(this, "phone")
            phoneLogin()
        }
        binding.llWechatLogin.setOnClickListener {
            UmengEvent.trackLoginClick(this, "wechat")
            login()
        }
        binding.tvUserAgreement.setOnClickListener { toAgreementPage(2) }
        binding.tvPrivacyPolicy.setOnClickListener { toAgreementPage(1) }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
                s?.toString()?.let {
                    // Exactly 11 characters enables the send button unless a countdown is running.
                    // Any other length, such as 10 or 12, disables it and greys it out.
                    if (it.length == 11) {
                        if (!isCountingDown) updateSendCodeEnableState("发送验证码")
                    } else {
                        binding.btnSendCode.isEnabled = false
                        binding.btnSendCode.setTextColor(ContextCompat.getColor(this@UserLoginActivity,
                            R.color.color_grey))
                    }
                }
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })

        binding.btnSendCode.setOnClickListener {
            if (!isCountingDown) sendVerifyCode()
        }

        // Initial state: disabled and grey until the phone watcher sees 11 characters.
        binding.btnSendCode.isEnabled = false
        binding.btnSendCode.setTextColor(ContextCompat.getColor(this, R.color.color_grey))
    }

    private fun startCountDown() {
        isCountingDown = true
        binding.btnSendCode.isEnabled = false
        // Cancelling first stops an earlier timer from also writing to the button label.
        countDownTimer?.cancel()

        // 60 seconds in total, ticking every second. Integer division truncates, so a tick with
        // 59,400 ms left shows 59.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val value =  millisUntilFinished / 1000
                JLog.i("sec:$value")
                binding.btnSendCode.text = "${value}秒后重发"
                binding.btnSendCode.setTextColor(ContextCompat.getColor(this@UserLoginActivity, R.color.color_grey))
            }

            // Re-enables the button with the resend label, which also clears isCountingDown.
            override fun onFinish() {
                updateSendCodeEnableState("重新发送")
            }
        }.apply { start() }
    }

    /**
     * Used both when the phone length reaches 11 and when the timer ends. It always re-enables the
     * button and switches it to the accent colour.
     */
    private fun updateSendCodeEnableState(msg:String){
        isCountingDown = false
        binding.btnSendCode.text = msg
        binding.btnSendCode.isEnabled = true
        binding.btnSendCode.setTextColor(ContextCompat.getColor(this, R.color.color_00bd92))
    }

    private fun updateButtonState() {
        // Needs a non-empty code and a trimmed phone of exactly 11 characters; the length test
        // already implies non-empty. The agreement checkbox is not considered here, since
        // phoneLogin checks it at click time.
        val isEnabled = verifyCode.isNotEmpty() &&
                phoneNumber.isNotEmpty() && phoneNumber.length == 11
        binding.tvLogin.apply {
            this.isEnabled = isEnabled
            setBackgroundResource(
                if (isEnabled) R.drawable.bg_gradient_login
                else R.drawable.bg_gradient_login_un
            )
            setTextColor(
                ContextCompat.getColor(
                    this@UserLoginActivity,
                    if (isEnabled) R.color.color_white else R.color.color_666666
                )
            )
        }
    }

    private fun toggleAgreement() {
        isChecked = !isChecked
        binding.ivAgreementCheck.setImageResource(
            if (isChecked) R.drawable.ic_check_circle else R.drawable.ic_uncheck_circle
        )
    }

    /**
     * AgreementActivity receives the page choice in the "index" extra: 2 for the user agreement, 1
     * for the privacy policy.
     */
    private fun toAgreementPage(index: Int) {
        Intent(this, AgreementActivity::class.java).apply {
            putExtra("index", index)
            startActivity(this)
        }
    }

    private fun sendVerifyCode() {
        // A null or empty result counts as valid. Any non-empty message is shown, and no request
        // is sent.
        val error = AccountValidator.validatePhone(phoneNumber)
        error?.takeIf { it.isNotEmpty() }?.let {
            ToastUtil.showShort(this, it)
            return
        }
        showLoading()
        // The loading indicator is dismissed on both outcomes. The countdown starts only on
        // success, so after a failed send the user can retry at once.
        DataManager.sendEMSCode(phoneNumber) { result ->
            cancelLoading()
            if (result) {
                ToastUtil.showShort(this, "验证码已发送")
                startCountDown()
            } else {
                ToastUtil.show(this, "发送失败")
            }
        }
    }

    private fun phoneLogin() {
        // Checks run in order: agreement, then phone, then code. The first failure shows a toast
        // and returns before any loading indicator appears.
        if (!isChecked) {
            ToastUtil.showShort(this, "请阅读并勾选协议")
            return
        }

        AccountValidator.validatePhone(phoneNumber)?.takeIf { it.isNotEmpty() }?.let {
            ToastUtil.showShort(this, it)
            return
        }

        if (verifyCode.isEmpty()) {
            ToastUtil.showShort(this, "请输入验证码")
            return
        }

        // On success, message 65536 goes to baseFragmentHandler if one is set. The LoginEvent is
        // posted sticky so that subscribers registering later still receive it.
        showLoading()
        viewModel.getAuthByPhoneCode(this, phoneNumber, verifyCode,
            object : LoginCallback {
                override fun onResult(user: UserInfo) {
                    cancelLoading()
                    UmengEvent.trackLoginResult(this@UserLoginActivity, "success", "phone")
                    ToastUtil.showShort(this@UserLoginActivity, "登录成功")
                    Config.baseFragmentHandler?.sendEmptyMessage(65536)
                    EventBus.getDefault().postSticky(LoginEvent(true, user))
                    finish()
                }

                override fun onFail(msg: String) {
                    cancelLoading()
                    UmengEvent.trackLoginResult(this@UserLoginActivity, "fail", "phone")
                    ToastUtil.showShort(this@UserLoginActivity, msg)
                }
            })
    }

    private fun login() {
        if (isChecked) {
            openWechat()
        } else {
            ToastUtil.showShort(this, "请阅读并勾选隐私政策和用户协议")
        }
    }

    private fun openWechat() {
        // Created on first use and stored in Config, so later calls reuse the same API instance.
        if (Config.api == null) {
            Config.api = WXAPIFactory.createWXAPI(this, Config.TENCENT_APP_ID, false)
        }

        // The request is sent only if the WeChat package is installed. The reply is not handled
        // here; this screen waits for a LoginEvent instead.
        if (AppUtil.checkPackageInfo(this, Config.WX_PACK_NAME)) {
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "wechat_login"
            }
            Config.api?.sendReq(req)
        } else {
            UmengEvent.trackLoginResult(this, "fail", "wechat")
            ToastUtil.showShort(this, "请安装微信")
        }
    }

    /**
     * Because the subscription is sticky, a LoginEvent posted before registration is delivered as
     * soon as onResume registers. An event with isLogin false is only logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        JLog.i("loginact:${event.isLogin}")
        if (event.isLogin) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so they do not update the button after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
