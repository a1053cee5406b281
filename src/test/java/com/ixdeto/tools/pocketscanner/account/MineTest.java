/*
 * Drives the Mine tab of a real MainActivity against the TestServer API, checking the intents it
 * starts, the screens it opens and the user it stores. Each test first calls signedInOnMine, which
 * signs in by phone through the login screen and fills the app and main fields; row, openRow and
 * text read those fields, so nothing else may run before it. Rows are found by their title string
 * among the RecyclerView's laid-out children, scrolling as needed. Whether the app counts itself
 * signed in is read from the stored user, the static Config values and the sticky LoginEvent.
 */
package com.ixdeto.tools.pocketscanner.account;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.account.Account.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.event.LoginEvent;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.mine.AboutUsActivity;
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity;
import com.ixdeto.tools.pocketscanner.ui.mine.FeedbackActivity;
import com.ixdeto.tools.pocketscanner.ui.msg.MsgListActivity;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/** Job 4, the Mine tab: the account, feedback, messages, customer service, agreements, about, log out, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a common phone size
public class MineTest {
    private final MMKV kv = MMKV.defaultMMKV();
    /**
     * Kept so a test can pause and resume the main screen after paying; signedInOnMine sets it,
     * together with main.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    /**
     * The user store, the Config statics and the default EventBus outlive a test, so each test
     * starts signed out, with no sticky LoginEvent left over from an earlier test.
     */
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Null once the app has cleared the user; the sign-out and delete checks rely on this.
     */
    private UserInfo storedUser() {
        return kv.decodeParcelable("user_info", UserInfo.class);
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    /** The Mine tab of a freshly started main screen, signed in by phone from the name the tab shows. */
    private void signedInOnMine(String phone) {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        idleFor(100);
        // The fourth bottom tab is the Mine tab. While signed out, tapping the name there opens
        // the login screen.
        ShadowView.clickOn(main.findViewById(R.id.tv_fourth));
        idleFor(100);
        ShadowView.clickOn(text(R.id.user_name));
        signInByPhone(started(UserLoginActivity.class), phone);
        // The tab masks the middle four digits, so 13900001234 shows as 139****1234; newPhone
        // always gives 11 digits, so both substrings fit.
        String shown = phone.substring(0, 3) + "****" + phone.substring(7);
        until(() -> shown.equals(text(R.id.user_name).getText().toString()));
    }

    /** The row of the Mine list with this title, or null. */
    private View row(int title) {
        // Only laid-out children are searched, so a row that is scrolled off screen or not yet
        // bound counts as absent.
        RecyclerView rows = main.findViewById(R.id.rv_function);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (main.getString(title).equals(((TextView) row.findViewById(R.id.function_name)).getText().toString())) return row;
        }
        return null;
    }

    /** Scrolls the Mine list, as the user would, until the row shows, and taps it. */
    private void openRow(int title) {
        RecyclerView rows = main.findViewById(R.id.rv_function);
        // Each polling step scrolls to the next position and wraps by the item count. Math.max(1,
        // ...) keeps the modulo from dividing by zero while the adapter is still empty.
        int[] position = {0};
        until(() -> {
            if (row(title) != null) return true;
            rows.scrollToPosition(position[0]++ % Math.max(1, rows.getAdapter().getItemCount()));
            return false;
        });
        ShadowView.clickOn(row(title));
    }

    @Test
    public void accountFeedbackMessagesAgreementsAndAbout() {
        signedInOnMine(newPhone());
        // The id stored at sign-in; the tab shows it, and the customer-service link must carry it.
        int id = storedUser().getId();
        assertEquals("id:" + id, text(R.id.user_id).getText().toString());
        assertEquals("no member", View.VISIBLE, main.findViewById(R.id.include_member_default).getVisibility());
        // Waits until the server's message count reaches the message row; before any feedback is
        // sent it is one.
        until(() -> row(R.string.mine_msg) != null
                && "1".equals(((TextView) row(R.string.mine_msg).findViewById(R.id.tv_count)).getText().toString()));

        ShadowView.clickOn(main.findViewById(R.id.include_feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(FeedbackActivity.class)).setup().get();
        int sent = TestServer.feedbackCount();
        // A submit with nothing typed is refused on the device with a toast, and nothing is sent
        // to the server.
        ShadowView.clickOn(feedback.findViewById(R.id.submit));
        assertEquals(feedback.getString(R.string.feedback_check), toast());
        type(feedback, R.id.content, "导出的PDF页序不对");
        type(feedback, R.id.email, "user@example.com");
        // The counter shows the length of the typed content, which is ten characters.
        assertEquals("10", ((TextView) feedback.findViewById(R.id.count)).getText().toString());
        ShadowView.clickOn(feedback.findViewById(R.id.submit));
        until(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_commit_success), toast());
        // The server's count grows by exactly one, which shows the empty attempt sent nothing.
        assertEquals(sent + 1, TestServer.feedbackCount());

        openRow(R.string.mine_msg);
        MsgListActivity messages = Robolectric.buildActivity(MsgListActivity.class, started(MsgListActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.list);
        // After the feedback the list holds two messages, in the order the titles below check, and
        // the empty view stays hidden.
        until(() -> list.getChildCount() == 2);
        assertEquals("反馈已收到", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("欢迎使用", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, messages.findViewById(R.id.llEmpty).getVisibility());

        // Each pair holds a row title and the index extra AgreementActivity must receive; pages
        // holds, at the same position, the file the loaded URL must end with. The default of 0 for
        // getIntExtra matches no pair, so a missing extra fails.
        int[][] agreements = {
            {R.string.mine_function_policy_privacy, 1}, {R.string.mine_function_policy_user, 2}, {R.string.setting_subcription_agreement, 8}};
        String[] pages = {"PrivacyPolicy.html", "UserAgreement.html", "SubscriptionAgreement.html"};
        for (int i = 0; i < agreements.length; i++) {
            openRow(agreements[i][0]);
            Intent intent = started(AgreementActivity.class);
            assertEquals(agreements[i][1], intent.getIntExtra("index", 0));
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(pages[i]));
        }
        openRow(R.string.mine_function_about_us);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(AboutUsActivity.class)).setup().get();
        assertEquals(about.getString(R.string.title_about_us),
                ((TextView) about.findViewById(R.id.include_title).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        ShadowView.clickOn(main.findViewById(R.id.include_customer));
        // Uses next() rather than started(): the click must already have started the view intent,
        // so there is nothing to wait for. The URL must end with the user id as its uid parameter.
        Intent service = next();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertTrue(service.getDataString(), service.getDataString().endsWith("&uid=" + id));
    }

    @Test
    public void logOutThenDeleteAccount() {
        String phone = newPhone();
        signedInOnMine(phone);
        int id = storedUser().getId();

        openRow(R.string.mine_function_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog must leave the stored user in place; only btn_task signs
        // out.
        ShadowView.clickOn(confirm.findViewById(R.id.btn_cancel));
        assertNotNull("\"think again\" keeps the account", storedUser());
        openRow(R.string.mine_function_logout);
        ShadowView.clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.btn_task));
        assertNull(storedUser());
        // Fully qualified because Config in this file names Robolectric's annotation. The app's
        // static user id drops to 0 on sign-out.
        assertEquals(0, com.ql.recovery.config.Config.USER_ID);
        assertNull(kv.decodeString("access_token"));
        // The sticky LoginEvent must still be present and must say signed out; if it were null,
        // this line would fail with an exception.
        assertFalse(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin());
        // Both the name and the row list must refresh before the rows are checked, so a single
        // wait covers both.
        until(() -> "注册/登录".equals(text(R.id.user_name).getText().toString()) && row(R.string.mine_function_logout) == null);
        // The delete row is hidden too once the user is signed out.
        assertNull(row(R.string.mine_function_delete));

        // Signed out, the message list asks for a sign-in first; the same phone finds the same account.
        openRow(R.string.mine_msg);
        // While signed out, the message row starts the login screen. Signing in again with the
        // same phone returns the account whose id was kept.
        signInByPhone(started(UserLoginActivity.class), phone);
        assertEquals(id, storedUser().getId());

        openRow(R.string.mine_function_delete);
        // ok confirms the delete dialog. The stored user may take several looper steps to clear,
        // hence the wait.
        ShadowView.clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(() -> storedUser() == null);
        assertEquals("注销成功", toast());
        until(() -> "注册/登录".equals(text(R.id.user_name).getText().toString()));

        // The server has dropped the account: the same phone now makes a new one.
        ShadowView.clickOn(text(R.id.user_name));
        // A new id for the same phone shows the deleted account is gone from the server.
        signInByPhone(started(UserLoginActivity.class), phone);
        assertNotEquals(id, storedUser().getId());
    }

    @Test
    public void memberSeesTheExpiryDate() {
        String phone = newPhone();
        signedInOnMine(phone);
        View open = main.findViewById(R.id.include_member_open);
        // A fresh account has no membership, so the member card stays hidden before paying.
        assertEquals(View.GONE, open.getVisibility());
        sleep(500); // the status answers asked for before paying land first
        idleFor(500);
        // Marks the phone's account as paid on the test server; the app only learns of it when it
        // asks again.
        assertTrue(TestServer.setPaid(phone));
        app.pause().resume(); // back to the app after paying
        // The test relies on the resume to make the tab ask about membership again; the card shows
        // once that answer lands.
        until(() -> open.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.include_member_default).getVisibility());
        // 30L keeps the product a long, because 30·24·60·60·1000 = 2,592,000,000 ms is beyond the
        // int range. The expected text is the local date 30 days from now, in the tab's yyyy-MM-dd
        // form.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000));
        assertEquals("到期时间：" + date, text(R.id.tv_member_date).getText().toString());
    }
}
