/*
 * Signs in through the login screen and through a WeChat SDK answer delivered to the app's entry
 * activity, all against the TestServer API, then checks what each sign-in leaves behind.
 * assertSignedIn covers the four places that must agree after a sign-in: the stored user,
 * Config.USER_ID, the stored Bearer token matching Config.CLIENT_TOKEN, and the sticky LoginEvent.
 * The last two tests sign in first with Account.signInByPhone, then reset or alter that state to
 * check the paywall and an expired token.
 */
package com.ixdeto.tools.pocketscanner.account;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.account.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.event.LoginEvent;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.msg.MsgListActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ixdeto.tools.pocketscanner.wxapi.WXEntryActivity;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.config.Config;
import com.ql.recovery.manager.DataManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** Job 3, sign-in: phone + SMS code, WeChat through the SDK's answer, and what the sign-in tells the other screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final MMKV kv = MMKV.defaultMMKV();

    /**
     * Sign-in state lives in the user store, the Config statics and sticky EventBus events, all of
     * which outlive a test, so each test starts signed out.
     */
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private UserInfo storedUser() {
        return kv.decodeParcelable("user_info", UserInfo.class);
    }

    private void assertSignedIn(UserInfo user) {
        assertNotNull(user);
        assertEquals(user.getId(), Config.USER_ID);
        // The stored token is the token type and the access token joined by a space, which is also
        // how Steps.login writes it; Config.CLIENT_TOKEN must hold the same string.
        assertTrue(kv.decodeString("access_token").startsWith("Bearer "));
        assertEquals(kv.decodeString("access_token"), Config.CLIENT_TOKEN);
        LoginEvent event = EventBus.getDefault().getStickyEvent(LoginEvent.class);
        assertTrue(event.isLogin());
        assertEquals(user.getId(), event.getUser().getId());
    }

    @Test
    public void phoneSignInFromMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        ShadowView.clickOn(main.findViewById(R.id.tv_fourth));
        idleFor(100);
        TextView name = main.findViewById(R.id.user_name);
        assertEquals("注册/登录", name.getText().toString());
        ShadowView.clickOn(name);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, started(UserLoginActivity.class)).setup().get();

        String phone = newPhone();
        View send = login.findViewById(R.id.btnSendCode);
        View signIn = login.findViewById(R.id.tv_login);
        // While the phone field is empty, the send button is off.
        assertFalse(send.isEnabled());
        // This 11-digit number turns the button on, but it fails the format check on the click: a
        // toast appears and no code is sent.
        type(login, R.id.et_phone, "12812345678");
        ShadowView.clickOn(send);
        assertEquals("手机号格式错误", toast());
        assertTrue("no code was asked for", send.isEnabled());
        // Ten digits turn the button off again, so the button follows the digit count while the
        // format is checked only on the click.
        type(login, R.id.et_phone, "1281234567");
        assertFalse("ten digits", send.isEnabled());
        type(login, R.id.et_phone, phone);
        ShadowView.clickOn(send);
        until(() -> "验证码已发送".equals(toast()));
        assertFalse("counting down", send.isEnabled());
        // Typing the phone again must not turn the button back on while the countdown runs.
        type(login, R.id.et_phone, phone);
        assertFalse("still counting down", send.isEnabled());
        // Advances only the looper's clock, by 61 s, past the countdown; no real time passes.
        idleFor(61_000);
        assertTrue(send.isEnabled());
        assertEquals("重新发送", ((TextView) send).getText().toString());

        // An empty code leaves the button off; an unticked agreement is refused before any request.
        assertFalse(signIn.isEnabled());
        type(login, R.id.et_code, "123456");
        ShadowView.clickOn(signIn);
        assertEquals("请阅读并勾选协议", toast());
        ShadowView.clickOn(login.findViewById(R.id.ivAgreementCheck));
        ShadowView.clickOn(signIn);
        until(login::isFinishing);
        assertEquals("登录成功", toast());

        UserInfo user = storedUser();
        assertSignedIn(user);
        assertFalse("a new account is no member", Config.IS_MEMBER);
        // The same masking the tab uses: the first three digits, four stars, then the last four
        // digits.
        String shown = phone.substring(0, 3) + "****" + phone.substring(7);
        until(() -> shown.equals(name.getText().toString()));
        assertEquals("id:" + user.getId(), ((TextView) main.findViewById(R.id.user_id)).getText().toString());
    }

    /** What WeChat would do with the answer: the SDK's own channel, to this app's wxapi.WXEntryActivity. */
    private WXEntryActivity answer(SendAuth.Resp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle. The token key and the content line,
        // built from Config.TENCENT_APP_ID, are added in the form this SDK channel sends.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Config.TENCENT_APP_ID;
        args.bundle = bundle;
        // send reports whether the SDK could start the target. started then waits for that intent,
        // which must name WXEntryActivity, and the activity is built from it.
        assertTrue(MMessageActV2.send(app, args));
        return Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup().get();
    }

    @Test
    public void wechatSignInThroughTheSdkAnswer() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        View wechat = login.findViewById(R.id.ll_wechat_login);
        ShadowView.clickOn(wechat);
        // The agreement box is checked first; while it is unticked, no request goes out.
        assertEquals("请阅读并勾选隐私政策和用户协议", toast());
        ShadowView.clickOn(login.findViewById(R.id.tvAgreementCheck));
        ShadowView.clickOn(wechat);
        // No package with WeChat's name is installed yet, so the click only shows a toast and
        // starts nothing.
        assertEquals("请安装微信", toast());
        assertNull(next());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = Config.WX_PACK_NAME;
        // Registering a package named Config.WX_PACK_NAME makes the package manager report WeChat
        // as installed, so the next click hands the request over.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShadowView.clickOn(wechat);
        Intent handOver = next();
        assertNotNull("the SDK hands the request to WeChat", handOver);
        assertEquals(Config.WX_PACK_NAME, handOver.getComponent().getPackageName());
        // The request is read back from the hand-over extras. Its state is copied into every
        // answer below, so each answer matches this request.
        SendAuth.Req req = new SendAuth.Req(handOver.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        denied.state = req.state;
        // A denied answer closes the entry activity at once, so no wait is needed, and no user is
        // stored.
        assertTrue(answer(denied).isFinishing());
        idleFor(200);
        assertNull(storedUser());

        SendAuth.Resp noCode = new SendAuth.Resp();
        noCode.errCode = BaseResp.ErrCode.ERR_OK;
        // An OK answer with an empty code is refused. showedToast searches every toast shown so
        // far, not only the latest one.
        noCode.code = "";
        noCode.state = req.state;
        WXEntryActivity refused = answer(noCode);
        until(refused::isFinishing);
        assertTrue("the server refuses the code", ShadowToast.showedToast("登录失败"));
        assertNull(storedUser());

        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-code-1";
        granted.state = req.state;
        WXEntryActivity entry = answer(granted);
        until(entry::isFinishing);
        assertEquals("登录成功", toast());
        UserInfo user = storedUser();
        assertSignedIn(user);
        assertTrue(user.getNickname().startsWith("微信用户"));
        assertTrue("the login screen closes on the sticky LoginEvent", login.isFinishing());
    }

    @Test
    public void memberSigningInOnThePaywallIsSentBack() {
        String phone = newPhone();
        // A first sign-in creates the account, which the server then marks as paid by its phone
        // number.
        signInByPhone(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class), phone);
        assertTrue(TestServer.setPaid(phone));
        // Ten rounds of 100 ms real time plus 100 ms of looper clock give late answers about a
        // second to land before the user is cleared.
        for (int i = 0; i < 10; i++) { // the sign-in's last answers land before the user is signed out
            sleep(100);
            idleFor(100);
        }
        // Signed out and with no sticky LoginEvent, the paywall opens as it would for a guest and
        // sends the subscribe tap to the login screen.
        DataManager.INSTANCE.clearUser();
        EventBus.getDefault().removeAllStickyEvents();

        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ShadowView.clickOn(paywall.findViewById(R.id.btnSubscribe));
        signInByPhone(started(UserLoginActivity.class), phone);
        // Signing in with a paying account closes the paywall, shows a toast and sets
        // Config.IS_MEMBER.
        until(paywall::isFinishing);
        assertEquals("当前账号已开通会员", toast());
        assertTrue(Config.IS_MEMBER);
    }

    @Test
    public void expiredTokenSignsOutAndReopensLogin() {
        signInByPhone(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class), newPhone());
        // Replaces the stored token with one the server does not accept. The message list's
        // request carries it, and the app answers the refusal by clearing the user and starting
        // the login screen.
        kv.encode("access_token", "Bearer expired");
        Robolectric.buildActivity(MsgListActivity.class).setup();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, started(UserLoginActivity.class)).setup().get();
        assertNull(storedUser());
        assertEquals(0, Config.USER_ID);
        // 200 ms of looper clock, to show that no leftover sign-in event closes the new login
        // screen.
        idleFor(200);
        assertFalse("the login screen stays for the new sign-in", login.isFinishing());
    }
}
