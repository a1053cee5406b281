package com.ixdeto.tools.pocketscanner.pay;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.dialog.ActivatedDialog;
import com.ixdeto.tools.pocketscanner.ui.dialog.PayRuleDialog;
import com.ixdeto.tools.pocketscanner.ui.dialog.TermsDialog;
import com.ixdeto.tools.pocketscanner.ui.dialog.VipSubOpenDialog;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.pay.PayActivity;
import com.ixdeto.tools.pocketscanner.ui.start.GuideActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.PayConfirmActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.PayWebViewActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SelectBankActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscribeManagerActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5, subscription: the plans, Alipay, Baofu bind card and pay, the management page and the store page, against unpaid billing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the Mine list's rows
public class SubscriptionTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        forgetLastTap();
    }

    /** Signs in, opens the main screen and, from the home member badge, the plans; answers the token. */
    private String signInAndStart() {
        String token = guestLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        return token;
    }

    private SubscriptionActivity openPlans() {
        main.findViewById(R.id.iv_member).performClick();
        Intent intent = started(SubscriptionActivity.class);
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        RecyclerView plans = sub.findViewById(R.id.rvPlans);
        until(() -> plans.getAdapter().getItemCount() == 5);
        return sub;
    }

    private static View plan(SubscriptionActivity sub, int position) {
        RecyclerView plans = sub.findViewById(R.id.rvPlans);
        plans.scrollToPosition(position);
        idleFor(50);
        return plans.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void plansThenAlipayEndsUnpaid() {
        signInAndStart();
        SubscriptionActivity sub = openPlans();
        // The trial plan (a card plan) is chosen first: only the bank row shows.
        assertEquals("月会员", ((TextView) plan(sub, 1).findViewById(R.id.tvPlanName)).getText().toString());
        assertEquals("立即开启3天试用", text(sub, R.id.btnSubscribe));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.llBank).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.llAlipay).getVisibility());

        // The weekly plan is paid by Alipay.
        plan(sub, 0).performClick();
        idleFor(100);
        assertEquals(View.GONE, sub.findViewById(R.id.llBank).getVisibility());
        assertEquals(View.VISIBLE, sub.findViewById(R.id.llAlipay).getVisibility());
        assertEquals("立即体验", text(sub, R.id.btnSubscribe));

        // The Alipay SDK answers "repeated request" to a pay within 3 s of the boot clock (Robolectric's starts near 0):
        // past that it does its whole work, tries Alipay's hosts (refused here, see TestServer.ensure) and gives up.
        idleFor(3000);
        // Agreement not ticked: the confirm dialog asks first, and its button goes on to pay.
        sub.findViewById(R.id.btnSubscribe).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof VipSubOpenDialog);
        confirm.findViewById(R.id.btnConfirm).performClick();
        until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(com.ql.recovery.config.Config.IS_MEMBER);
        assertFalse(sub.isFinishing());
    }

    private static void chooseFirstBank(SelectBankActivity banks) {
        RecyclerView list = banks.findViewById(R.id.rvBankList);
        until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.btnSelect).performClick();
        idleFor(100);
    }

    /** From the plans with the card plan chosen: SelectBankActivity, the BindBankDialog, and the bind page they open. */
    private PayWebViewActivity openBindPage(SubscriptionActivity sub) {
        sub.findViewById(R.id.ivAgreementCheck).performClick();
        sub.findViewById(R.id.btnSubscribe).performClick();
        ActivityController<SelectBankActivity> screen = Robolectric.buildActivity(SelectBankActivity.class,
                started(SelectBankActivity.class)).setup();
        chooseFirstBank(screen.get());
        // Turning the screen closes the sheet, whose callback the new screen lacks; the bank is chosen again.
        SelectBankActivity banks = screen.recreate().get();
        idleFor(100);
        assertNull(banks.getSupportFragmentManager().findFragmentByTag("BindBankDialog"));
        chooseFirstBank(banks);
        View form = banks.getSupportFragmentManager().findFragmentByTag("BindBankDialog").requireView();
        View next = form.findViewById(R.id.btnNext);
        ((EditText) form.findViewById(R.id.etRealName)).setText("张");
        ((EditText) form.findViewById(R.id.etIdCard)).setText("110101199003071234");
        assertFalse(next.isEnabled()); // a one-character name is refused
        ((EditText) form.findViewById(R.id.etRealName)).setText("张三");
        assertTrue(next.isEnabled());
        next.performClick();

        Intent web = started(PayWebViewActivity.class);
        assertEquals(1, web.getIntExtra("form", 0));
        assertTrue(banks.isFinishing());
        return Robolectric.buildActivity(PayWebViewActivity.class, web).setup().get();
    }

    /** The WebView reaches the page the bank sends it back to. */
    private static void reach(PayWebViewActivity page, String url) {
        WebView webView = page.findViewById(R.id.webview);
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, request(url));
    }

    /** Binds a card through the bind page; answers the intent of the confirm page it goes on to. */
    private Intent bindCardAndOrder(SubscriptionActivity sub) throws Exception {
        PayWebViewActivity page = openBindPage(sub);
        // Robolectric's WebView runs no page: the test posts the bind form as the page's onload script does,
        // then hands the WebView the page the answer goes on to.
        String done = postForm(page.getIntent().getStringExtra("html_content"));
        assertTrue(done, done.contains("static/done.html"));
        reach(page, done);
        return started(PayConfirmActivity.class);
    }

    @Test
    public void bankCardBindThenPayEndsUnpaid() throws Exception {
        signInAndStart();
        SubscriptionActivity sub = openPlans();
        Intent confirm = bindCardAndOrder(sub);
        assertEquals("28.00", confirm.getStringExtra("amount"));
        assertEquals("月会员", confirm.getStringExtra("product_name"));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, confirm).setup().get();
        assertEquals("¥28.00", text(pay, R.id.tvPayAmount));

        // Unticking the agreement disables the button.
        pay.findViewById(R.id.llAgreement).performClick();
        assertFalse(pay.findViewById(R.id.btnConfirm).isEnabled());
        pay.findViewById(R.id.llAgreement).performClick();
        pay.findViewById(R.id.btnConfirm).performClick();
        until(() -> "支付失败，请重新下单".equals(text(pay, R.id.tvAmount)));
        assertEquals(View.GONE, pay.findViewById(R.id.btnConfirm).getVisibility());
        assertFalse(com.ql.recovery.config.Config.IS_MEMBER);
        // The unpaid order is no subscription: the management page shows its empty panel.
        SubscribeManagerActivity manager = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        until(() -> manager.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manager.findViewById(R.id.llOrderInfo).getVisibility());
        assertFalse("no cancel button without a subscription", manager.findViewById(R.id.btnCancelSub).isShown());

        // With the card now bound, the plans go straight to the confirm page.
        sub.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(0, started(PayConfirmActivity.class).getIntExtra("form", -1));
    }

    @Test
    public void bindPageWithoutCardTimesOut() throws Exception {
        signInAndStart();
        PayWebViewActivity page = openBindPage(openPlans());
        // The bank sends the page back to the done page without the form having bound a card: ten polls 3 s apart, then out.
        reach(page, System.getProperty("scanner.api.base") + "static/done.html");
        for (int i = 0; i < 300 && !page.isFinishing(); i++) { // up to 60 s of the looper's clock
            idleFor(200);
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        assertEquals("同步超时，绑卡失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedOutPaywallAsksSignInAndCloseGoesToMain() {
        MMKV.defaultMMKV().encode("is_first_launch", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.close).performClick();
        Intent intent = started(SubscriptionActivity.class);
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        RecyclerView plans = sub.findViewById(R.id.rvPlans);
        until(() -> plans.getAdapter().getItemCount() == 5);
        sub.findViewById(R.id.ivAgreementCheck).performClick();
        sub.findViewById(R.id.btnSubscribe).performClick();
        started(UserLoginActivity.class);
        sub.findViewById(R.id.ivClose).performClick();
        started(MainActivity.class);
        assertTrue(sub.isFinishing());
    }

    @Test
    public void managementPageWithoutSubscription() {
        signInAndStart();
        main.findViewById(R.id.tv_fourth).performClick();
        idleFor(100);
        RecyclerView functions = main.findViewById(R.id.rv_function);
        until(() -> functions.getChildCount() > 0);
        functions.getChildAt(0).performClick(); // "subscribe", the first entry
        SubscribeManagerActivity manager =
                Robolectric.buildActivity(SubscribeManagerActivity.class, started(SubscribeManagerActivity.class)).setup().get();
        until(() -> manager.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, manager.findViewById(R.id.llOrderInfo).getVisibility());
        manager.findViewById(R.id.btnSubscribe).performClick();
        started(SubscriptionActivity.class);
    }

    @Test
    public void paidUserIsActivatedAndCanCancel() throws Exception {
        String token = signInAndStart();
        SubscriptionActivity sub = openPlans();
        assertTrue(TestServer.setPaid(token));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, bindCardAndOrder(sub)).setup().get();
        pay.findViewById(R.id.btnConfirm).performClick();
        until(pay::isFinishing);
        until(() -> ShadowDialog.getLatestDialog() instanceof ActivatedDialog);
        assertTrue(com.ql.recovery.config.Config.IS_MEMBER);

        SubscribeManagerActivity manager = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        until(() -> manager.findViewById(R.id.llOrderInfo).getVisibility() == View.VISIBLE);
        assertEquals("订阅中", text(manager, R.id.tvStatus));
        assertEquals("连续包月", text(manager, R.id.tvProductType));
        assertEquals("28.00元/月", text(manager, R.id.tvPrice));
        manager.findViewById(R.id.btnCancelSub).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_task).performClick();
        until(() -> "已暂停".equals(text(manager, R.id.tvStatus)));
        assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, manager.findViewById(R.id.btnCancelSub).getVisibility());
    }

    /** The old store page: nothing in the app starts it (the manifest lists it, no caller or intent names it), so it is built directly. */
    @Test
    public void storePageTermsRulesThenAlipayEndsUnpaid() {
        guestLogin();
        PayActivity store = Robolectric.buildActivity(PayActivity.class).setup().get();
        RecyclerView products = store.findViewById(R.id.product);
        until(() -> products.getAdapter().getItemCount() == 5);
        assertEquals(View.VISIBLE, store.findViewById(R.id.ll_bottom).getVisibility());
        // The hot monthly plan is chosen: 28 / 30 a day (the page's own line; the rows have a "description" too).
        assertEquals("体验高级服务，仅需0.93/天", store.getBinding().description.getText().toString());

        store.findViewById(R.id.task).performClick();
        assertEquals("请阅读并选中协议", ShadowToast.getTextOfLatestToast());
        store.findViewById(R.id.check).performClick();
        idleFor(3000); // past the Alipay SDK's repeat guard, as above
        store.findViewById(R.id.task).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsDialog);
        assertEquals(store.getString(R.string.pay_agreement_04), ((TextView) terms.findViewById(R.id.popup_title)).getText().toString());
        terms.findViewById(R.id.tv_continue).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof PayRuleDialog);
        assertEquals("28.00/月自动续费，畅享月度会员", ((TextView) rules.findViewById(R.id.tv_next_date_des)).getText().toString());
        rules.findViewById(R.id.tv_task).performClick();
        until(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.isFinishing());
    }

    /** Posts the page's auto-submitting form as a browser would; answers the URL the answer page goes on to. */
    private static String postForm(String html) throws Exception {
        Matcher action = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(html);
        assertTrue(action.find());
        StringBuilder body = new StringBuilder();
        Matcher input = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
        while (input.find()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(unescape(input.group(1)), "UTF-8")).append('=')
                    .append(URLEncoder.encode(unescape(input.group(2)), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(unescape(action.group(1))).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher refresh = Pattern.compile("url=([^\"]*)\"").matcher(answer);
        assertTrue(answer, refresh.find());
        return refresh.group(1);
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&");
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
