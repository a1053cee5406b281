/*
 * Shows the login screen, with a WeChat login button, a button that opens the phone login screen,
 * and links to the user and privacy agreements. When the screen opens, it sets up a main-thread
 * handler and publishes it in the shared Config, so other code can close this screen by sending
 * message 4096. It also fetches user info, and hides the phone login button when the user's state
 * is 2. WeChat login is refused until the agreement checkbox is ticked, and a successful result
 * from the phone login screen closes this screen too. When the screen is destroyed, it clears the
 * handler's queue and clears the shared reference only if it still points to this screen's
 * handler.
 */
package com.ixdeto.tools.pocketscanner.ui.login

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.ql.recovery.config.Config
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityLoginBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity
import com.ql.recovery.util.ToastUtil

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var waitingDialog: WaitingDialog
    private var handler: Handler? = null

    companion object {
        /**
         * Request code that matches a result to the phone login screen.
         */
        private const val REQUEST_CODE = 1
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Inflates into the base layout's container and attaches it there, so the base screen
        // frame stays around this content.
        binding = ActivityLoginBinding.inflate(layoutInflater, baseBinding.flBase,true)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
        binding.ivBack.setOnClickListener { finish() }
        binding.loginByWechat.setOnClickListener { loginByWechat() }
        // The button named for guest login opens the phone login screen for a result.
        binding.loginByGuest.setOnClickListener { toPhoneLoginActivity() }
        binding.userAgreement.setOnClickListener { toAgreementPage() }
        binding.privacyAgreement.setOnClickListener { toAgreementPage() }
    }

    override fun initData() {
        initHandler()
        checkLoginInfo()
        waitingDialog = WaitingDialog(this)
    }

    private fun initHandler() {
        // Replaces any handler already stored in Config; only message 4096 is handled, and it
        // closes this screen.
        Config.secondHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    4096 -> {
                        finish()
                    }
                }
            }
        }
        // Keeps its own reference so onDestroy can tell whether Config still holds this handler.
        handler = Config.secondHandler
    }

    /**
     * 检查登录信息
     */
    private fun checkLoginInfo() {
        getUserInfo {
            //state 为 2 时隐藏游客登录按钮
            if (it != null) {
                // Only a non-null user with state 2 hides the button; a null user leaves its
                // visibility unchanged.
                if (it.state == 2) {
                    binding.loginByGuest.visibility = View.GONE
                } else {
                    binding.loginByGuest.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loginByWechat() {
        if (!binding.agreementCheck.isChecked) {
            ToastUtil.showShort(this, "请阅读并勾选用户协议和隐私政策")
            return
        }
        viewModel.loginByWechat(this)
    }

    private fun loginByGuest() {

    }

    private fun toAgreementPage() {
        val intent = Intent(this, AgreementActivity::class.java)
        // Index 1 is passed for both agreement links.
        intent.putExtra("index", 1)
        startActivity(intent)
    }

    private fun toPhoneLoginActivity() {
        val intent = Intent(this, PhoneLoginActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        // Another instance of this screen may have replaced the shared handler, so it is cleared
        // only when it is still this one.
        if (handler != null && Config.secondHandler === handler) {
            Config.secondHandler = null
        }
        handler = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Only a RESULT_OK from the phone login screen closes this screen; cancelling returns
            // here.
            if (resultCode == RESULT_OK)
                finish()
        }
    }
}
