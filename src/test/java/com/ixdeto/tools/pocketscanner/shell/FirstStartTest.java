/*
 * Drives the first-start flow under Robolectric, beginning from StartActivity built with the
 * package's launch intent. Each later screen is built by hand from the intent the previous screen
 * started, so the screens are checked one after another rather than through a real back stack. The
 * first test taps through the privacy dialog, the guide's pages and its plan panel, and closes
 * into the paywall. It then checks that a second guide start skips the pages. The other tests
 * cover a declined privacy dialog, a signed-in non-member who reaches the paywall from the guide,
 * and a paid member who goes straight to the main screen.
 */
package com.ixdeto.tools.pocketscanner.shell;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.shell.Shell.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.start.GuideActivity;
import com.ixdeto.tools.pocketscanner.ui.start.StartActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1, first start: privacy dialog, the guide's pages and plan panel, then the paywall or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {
    /**
     * Before every test the test server is made available and the user is cleared, so each test
     * starts signed out and no test inherits another's sign-in.
     */
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
    }

    /**
     * Builds the same intent a launcher tap would send, from the package manager's launch entry
     * for this app's own package.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void guidePagesThenPlanPanelCloseOpensPaywall() {
        // setup() takes StartActivity through create, start and resume. For a user who has not yet
        // agreed, the privacy dialog is then the latest dialog shown.
        Robolectric.buildActivity(StartActivity.class, launcher()).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // tv_right is tapped here. The declining test taps tv_left and expects service_agree to be
        // stored as false.
        privacy.findViewById(R.id.tv_right).performClick();
        // Gives queued work 100 ms to run before the started intent is read.
        idleFor(100);
        Intent guideIntent = next();
        assertOpens(GuideActivity.class, guideIntent);
        assertNull("the guide opens once", next());

        // The guide is built from the very intent StartActivity sent, so any extras it carried
        // reach it.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        View pager = guide.findViewById(R.id.pager), close = guide.findViewById(R.id.close);
        View payPanel = guide.findViewById(R.id.ll_pay_bottom);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, payPanel.getVisibility());
        // Two taps on task move through the pager, each followed by 500 ms of idle time, and the
        // plan panel must stay hidden after both.
        for (int page = 0; page < 2; page++) {
            guide.findViewById(R.id.task).performClick();
            idleFor(500);
            assertEquals("page " + page, View.GONE, payPanel.getVisibility());
        }
        // The third tap swaps the pager for the plan panel at once, with no idle time in between.
        // The close button stays hidden until the 1500 ms below have passed.
        guide.findViewById(R.id.task).performClick();
        assertEquals(View.VISIBLE, payPanel.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals("close waits for the video", View.GONE, close.getVisibility());
        idleFor(1500);
        assertEquals(View.VISIBLE, close.getVisibility());

        // Closing the panel finishes the guide. until polls isFinishing before the paywall intent
        // is read.
        close.performClick();
        until(guide::isFinishing);
        Intent paywall = next();
        assertOpens(SubscriptionActivity.class, paywall);
        // getIntExtra falls back to 0 when the extra is absent, so a paywall started without
        // form=1 fails here.
        assertEquals(1, paywall.getIntExtra("form", 0));
        // The default of true makes an unwritten key fail just as a key left true would.
        assertFalse(MMKV.defaultMMKV().decodeBool("is_first_launch", true));

        // The next start skips the pages: the plan panel and its close button show at once.
        Activity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // This second guide is built with no intent at all, so only state stored by the first run
        // can make it skip the pages.
        assertEquals(View.GONE, again.findViewById(R.id.pager).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.close).getVisibility());
    }

    @Test
    public void declinedPrivacyStillLeadsToGuide() {
        Robolectric.buildActivity(StartActivity.class, launcher()).setup();
        // Declining with tv_left still opens the guide. service_agree is then read with true as
        // its default, so it must have been written as false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        idleFor(100);
        assertOpens(GuideActivity.class, next());
        assertFalse(MMKV.defaultMMKV().decodeBool("service_agree", true));
    }

    @Test
    public void signedInNonMemberGoesToGuideAndItsPayButtonToPaywall() {
        guestLogin();
        // With a signed-in user and service_agree already stored, StartActivity shows no dialog
        // and starts the guide itself.
        MMKV.defaultMMKV().encode("service_agree", true);
        Robolectric.buildActivity(StartActivity.class, launcher()).setup();
        Intent guideIntent = started();
        assertOpens(GuideActivity.class, guideIntent);
        assertNull("no privacy dialog once agreed", ShadowDialog.getLatestDialog());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // Three taps pass the two pages and reveal the plan panel, as in the first test, so
        // pay_task is on screen when it is tapped.
        for (int i = 0; i < 3; i++) guide.findViewById(R.id.task).performClick();
        // The pay button also finishes the guide and starts the paywall, like the close button in
        // the first test.
        guide.findViewById(R.id.pay_task).performClick();
        until(guide::isFinishing);
        assertOpens(SubscriptionActivity.class, next());
    }

    @Test
    public void paidMemberGoesToMain() {
        String token = guestLogin();
        // setPaid must report success for the token guestLogin returned, or the member path below
        // would not be the one under test.
        assertTrue(TestServer.setPaid(token));
        MMKV.defaultMMKV().encode("service_agree", true);
        Activity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
        // A paid member goes straight to MainActivity. StartActivity finishes itself and no
        // further screen follows.
        assertOpens(MainActivity.class, started());
        assertTrue(start.isFinishing());
        assertNull(next());
    }
}
