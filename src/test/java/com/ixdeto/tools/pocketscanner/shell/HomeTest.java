/*
 * Checks MainActivity's home page against the test server. It covers the tool grid that the server
 * fills, the fixed scan button that needs no sign-in, and how a grid tap is gated for a signed-out
 * user, a signed-in non-member and a paid member. The menu helper waits until the grid's adapter
 * has items and each item has a laid-out child, so later reads can pick entries by position. It
 * also checks the free-uses label and the member badge as membership and remaining uses change.
 */
package com.ixdeto.tools.pocketscanner.shell;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.shell.Shell.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager;
import com.ql.recovery.manager.DataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 15, the home page: fixed tool buttons, the server's tool grid, the free-uses label and the member badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        forgetLastTap();
        // Camera permission is granted up front so taps that lead to the camera start
        // CameraActivity. Without it, MainShellTest shows that a dialog appears and nothing
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static RecyclerView menu(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.menu);
        // Both counts are checked because the adapter can report items before the RecyclerView has
        // laid them out. getChildAt(position) only matches an adapter position once every item has
        // its child view.
        until(() -> menu.getAdapter().getItemCount() > 0 && menu.getChildCount() == menu.getAdapter().getItemCount());
        return menu;
    }

    private static String name(RecyclerView menu, int position) {
        // Only valid after menu() has waited for layout, since it indexes laid-out children
        // directly.
        return ((TextView) menu.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void signedOutGridFromServerAndGate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = menu(main);
        // Signed out, the grid still holds the server's 15 entries. Positions 0, 1 and 11 are
        // compared with the app's own string resources.
        assertEquals(15, menu.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.tool_word_1), name(menu, 0));
        assertEquals(main.getString(R.string.tool_recognize_3), name(menu, 1));
        assertEquals(main.getString(R.string.tool_subtitle_3_1), name(menu, 11));
        // No user is signed in, so the free-uses label is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvFreeTimes).getVisibility());

        // The fixed scan button needs no sign-in.
        main.findViewById(R.id.ll_scan_doc).performClick();
        Intent camera = next();
        assertOpens(CameraActivity.class, camera);
        // The fixed button starts the camera with type SCAN_DOC, with no gate in front of it.
        assertEquals("SCAN_DOC", camera.getStringExtra("type"));

        // A grid tool asks for sign-in first.
        menu.getChildAt(0).performClick();
        idleFor(100);
        // The grid tap is given 100 ms of idle time before the login screen is expected.
        assertOpens(UserLoginActivity.class, next());
    }

    @Test
    public void nonMemberIsSentToPaywallUntilPaid() {
        // The returned token is kept because setPaid needs it later to turn this guest into a
        // member.
        String token = guestLogin();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView menu = menu(main);
        TextView freeTimes = main.findViewById(R.id.tvFreeTimes);
        assertEquals(View.VISIBLE, freeTimes.getVisibility());
        // A fresh guest's label is filled in with 3. That is the same remaining count
        // FreeQuotaManager reports at the start of the tool tests.
        assertEquals(main.getString(R.string.home_free_times, 3), freeTimes.getText().toString());

        // Even with free uses left, a grid tool sends a non-member to the paywall, and so does the
        // member badge.
        menu.getChildAt(0).performClick();
        assertOpens(SubscriptionActivity.class, started());
        main.findViewById(R.id.iv_member).performClick();
        assertOpens(SubscriptionActivity.class, next());

        // Paid: back on the main screen the label hides, the badge shows, and the grid tool opens the camera.
        assertTrue(TestServer.setPaid(token));
        // refreshStatus blocks until the account status callback has run, so the app's member
        // state is up to date before the screen resumes.
        refreshStatus();
        // Pausing and resuming the same controller keeps the same activity, so the views found
        // earlier still refer to the live screen.
        controller.pause().resume();
        idleFor(100);
        assertEquals(View.GONE, freeTimes.getVisibility());
        ImageView badge = main.findViewById(R.id.iv_member);
        // Robolectric's drawable shadow records the resource the drawable was created from, which
        // must be R.drawable.is_vip.
        assertEquals(R.drawable.is_vip, shadowOf(badge.getDrawable()).getCreatedFromResId());
        menu.getChildAt(0).performClick();
        Intent camera = started();
        assertOpens(CameraActivity.class, camera);
        // Now open to a member, the first grid tool starts the camera with type ImgFix instead of
        // the paywall.
        assertEquals("ImgFix", camera.getStringExtra("type"));
    }

    @Test
    public void usedUpFreeUsesHideLabel() {
        guestLogin();
        // Three successful uses spend the quota of 3 seen in the non-member test. The label hides
        // even though the user is signed in.
        for (int i = 0; i < 3; i++) FreeQuotaManager.INSTANCE.consumeOnSuccess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        assertEquals(View.GONE, main.findViewById(R.id.tvFreeTimes).getVisibility());
        // A non-member with no uses left shows no badge drawable at all.
        assertNull(((ImageView) main.findViewById(R.id.iv_member)).getDrawable());
    }
}
