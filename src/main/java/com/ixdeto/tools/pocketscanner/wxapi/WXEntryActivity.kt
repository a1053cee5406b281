package com.ixdeto.tools.pocketscanner.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bytedance.ads.convert.event.ConvertReportHelper
import com.ql.recovery.bean.Token
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ql.recovery.util.ToastUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.event.LoginEvent
import com.ixdeto.tools.pocketscanner.event.SubscribeIsMemberEvent
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import org.greenrobot.eventbus.EventBus

/**
 * WeChat brings the answer to the SendAuth request of the login screens here. A granted code is
 * exchanged for a token (auth/login/wechat), which is stored as a phone login stores it, then the
 * user is fetched and the login screens are told.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Config.api == null) {
            Config.api = WXAPIFactory.createWXAPI(this, Config.TENCENT_APP_ID, false)
        }
        Config.api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        Config.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    /**
     * Only the answer to our own request (state "wechat_login") with a granted code signs in; a
     * refusal or cancel only closes this page.
     */
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && resp.state == "wechat_login") {
            DataManager.getAuthFromWechat(this, resp.code, { token ->
                saveToken(token)
                getUserInfo()
            }, {
                loginFailed()
            })
        } else {
            UmengEvent.trackLoginResult(this, "fail", "wechat")
            finish()
        }
    }

    /**
     * Stored as "<type> <accessToken>", as the phone login does, with the save time in ms.
     */
    private fun saveToken(res: Token) {
        val token = res.type + " " + res.accessToken
        Config.CLIENT_TOKEN = token
        MMKV.defaultMMKV().encode("access_token", token)
        MMKV.defaultMMKV().encode("login_time", System.currentTimeMillis())
        if (res.action != "login") {
            ConvertReportHelper.onEventRegister("wechat", true)
        } else {
            ConvertReportHelper.onLoginEvent("wechat", true)
        }
    }

    private fun getUserInfo() {
        DataManager.getUserInfo({ user ->
            DataManager.getAccountStatus { status ->
                EventBus.getDefault().post(SubscribeIsMemberEvent(status != null, status))
            }
            UmengEvent.trackLoginResult(this, "success", "wechat")
            ToastUtil.showShort(this, "登录成功")
            Config.baseFragmentHandler?.sendEmptyMessage(65536)
            // Closes LoginActivity; UserLoginActivity closes on the sticky LoginEvent.
            Config.secondHandler?.sendEmptyMessage(4096)
            EventBus.getDefault().postSticky(LoginEvent(true, user))
            finish()
        }, {
            loginFailed()
        })
    }

    private fun loginFailed() {
        UmengEvent.trackLoginResult(this, "fail", "wechat")
        ToastUtil.showShort(this, "登录失败")
        finish()
    }
}
