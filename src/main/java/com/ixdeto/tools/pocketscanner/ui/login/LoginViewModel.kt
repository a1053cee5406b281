/*
 * Runs the login flows for the login screens: it starts WeChat authorization and exchanges phone
 * and code or phone and password for a token through DataManager. Each phone flow that succeeds
 * saves the token to Config and MMKV, reports a register or login event, and then fetches the
 * user's info. That fetch starts an account status request, which posts a membership event on
 * EventBus, and hands the user to the LoginCallback without waiting for the status. Each failure
 * goes to the callback's onFail.
 */
package com.ixdeto.tools.pocketscanner.ui.login

import android.content.Context

import com.bytedance.ads.convert.event.ConvertReportHelper
import com.ql.recovery.bean.Token
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.callback.LoginCallback
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.event.SubscribeIsMemberEvent
import com.ixdeto.tools.pocketscanner.ui.base.BaseViewModel

import org.greenrobot.eventbus.EventBus

class LoginViewModel: BaseViewModel() {

    /**
     * Default MMKV store, created on first use.
     */
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * 微信登录
     */
    fun loginByWechat(context: Context) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        // The WeChat API object is created once and kept in Config, so later calls reuse it.
        if (Config.api == null) {
            Config.api = WXAPIFactory.createWXAPI(context, Config.TENCENT_APP_ID, false)
        }
        Config.api?.sendReq(req)
    }

    private fun getCurrentUserInfo(result: (Boolean) -> Unit) {
        DataManager.getUserInfo({
            result(true)
        })
    }

    /**
     * Logs in with a phone number and a verification code.
     */
    fun getAuthByPhoneCode(context: Context, phone: String, code: String, callback: LoginCallback) {
        DataManager.getAuthByPhoneCode(context, phone, code, object : ApiCallback<Token> {
            override fun success(res: Token) {
                saveToken(res)
                getUserInfo(callback)
            }

            override fun failed(msg: String) {
                callback.onFail(msg)
            }
        })
    }

    /**
     * Despite its name, this calls the phone register endpoint with a password.
     */
    fun phoneAccountLogin(context: Context, phone: String, pwd: String, callback: LoginCallback) {
        DataManager.getAuthByPhoneRegister(context, phone, pwd, object : ApiCallback<Token> {
            override fun success(res: Token) {
                saveToken(res)
                getUserInfo(callback)
            }

            override fun failed(msg: String) {
                callback.onFail(msg)
            }
        })
    }

    /**
     * 根据手机号登录
     */
    private fun phoneLogin(context: Context, phone: String, pwd: String, callback: LoginCallback) {
        DataManager.getAuthByPhone(context, phone, pwd, object : ApiCallback<Token> {
            override fun success(res: Token) {
                saveToken(res)
                getUserInfo(callback)
            }

            override fun failed(msg: String) {
                callback.onFail(msg)
            }
        })
    }

    /**
     * 保存token
     */
    private fun saveToken(res: Token) {
        // Stores the token as its type, a space and the access token, for example "Bearer abc".
        val token = res.type + " " + res.accessToken
        Config.CLIENT_TOKEN = token
        mmkv?.encode("access_token", token)
        // Saves the login time in milliseconds along with the token.
        mmkv?.encode("login_time", System.currentTimeMillis())
        // Any action other than "login", including null, is reported as a registration.
        if (res.action != "login"){
            //注册事件
            ConvertReportHelper.onEventRegister("phone", true)
        }else{
            //登录事件
            ConvertReportHelper.onLoginEvent("phone", true)
        }
    }

    /**
     * 用户信息
     */
    private fun getUserInfo(callback: LoginCallback) {
        // The account status request runs in parallel, and onResult is called right after it
        // starts; a null status posts a non-member event.
        DataManager.getUserInfo({
            //请求订阅信息
            DataManager.getAccountStatus { status ->
                EventBus.getDefault().post(SubscribeIsMemberEvent(status != null, status))
            }
            callback.onResult(it)
        }, {
            // Failure gives an empty message, so callers get no error text to show.
            callback.onFail("")
        })
    }
}
