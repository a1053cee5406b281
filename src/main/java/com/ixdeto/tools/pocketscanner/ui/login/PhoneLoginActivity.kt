/*
 * A phone-number login screen that checks the agreement box and the entered phone and code, then
 * asks DataManager for a phone code and exchanges it for a token. The token goes into Config and
 * the default MMKV store along with the login time, and then user info is fetched before the
 * screen closes with RESULT_OK. Each step runs inside the previous step's callback, so it starts
 * only after that step reports success.
 */
package com.ixdeto.tools.pocketscanner.ui.login

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityPhoneLoginBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity
import com.ql.recovery.util.ToastUtil

class PhoneLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityPhoneLoginBinding

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Inflates with attachToRoot true, so the login layout becomes a child of flBase; binding
        // must be set here before initView uses it.
        binding = ActivityPhoneLoginBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        binding.ivBack.setOnClickListener { finish() }
        binding.login.setOnClickListener { login() }
        binding.loginTest.setOnClickListener { testLogin() }
        binding.userAgreement.setOnClickListener {
            toAgreementPage()
        }
        binding.privacyAgreement.setOnClickListener {
            toAgreementPage()
        }
    }

    private fun getCode() {

    }

    override fun initData() {
        // Enabled from the start, so every back press is routed to handleOnBackPressedTask instead
        // of the default behaviour.
        onBackPressedDispatcher.addCallback(object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                handleOnBackPressedTask()
            }
        })
    }

    private fun initTimer(){

    }

    /**
     * Checks run in order (agreement, then an 11-character trimmed phone, then a non-empty code),
     * and the first failure shows a toast and returns; only one fixed phone and code pair goes on
     * to testLogin.
     */
    private fun login(){
        if (!binding.agreementCheck.isChecked){
            ToastUtil.showShort(this,"请阅读并勾选协议")
            return
        }
        val phone = binding.etPhoneNumber.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        if (phone.isEmpty() || phone.length != 11){
            ToastUtil.showShort(this,"请输入完整手机号")
            return
        }
        if (code.isEmpty()){
            ToastUtil.showShort(this,"请输入验证码")
            return
        }

        if(phone == "18812345678" && code == "12345"){
            testLogin()
        }

    }

    private fun testLogin(){
        DataManager.getPhoneCode("18812345678") { isSuccess ->
            if (isSuccess){
                DataManager.getTokenByPhoneCode(this, "18812345678", "12345") { token ->
                    val clientToken = "${token.type} ${token.accessToken}"
                    // Built as type, a space, then access token; for example, type Bearer and
                    // token abc give "Bearer abc".
                    Config.CLIENT_TOKEN = clientToken
                    MMKV.defaultMMKV()?.encode("access_token", clientToken)
                    MMKV.defaultMMKV()?.encode("login_time", System.currentTimeMillis())
                    loadUserInfo()
                }
            }
        }
    }
    fun loadUserInfo(){
        // Runs only after a token is stored; when the user info arrives it messages Config's
        // handler if one is set, returns RESULT_OK and finishes.
        DataManager.getUserInfo {
            ToastUtil.showShort(this, "登录成功")
            Config.baseFragmentHandler?.sendEmptyMessage(65536)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 跳转协议页面
     */
    private fun toAgreementPage() {
        val intent = Intent(this, AgreementActivity::class.java)
        // Both agreement links pass index 1, so they open the same page.
        intent.putExtra("index", 1)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun handleOnBackPressedTask(){
        finish()
    }
}
