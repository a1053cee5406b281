/*
 * Tests MainActivity's shell, whose four tab fragments are held in main.fragments. It covers
 * switching tabs from the bottom bar and from the last grid entry, the centre camera button with
 * and without permission, and a back press that finishes the activity only when repeated quickly.
 * assertShown checks that exactly the chosen one of the four fragments is visible. Each test
 * starts signed out against the test server, with the last-tap memory cleared, and grants
 * permissions itself.
 */
package com.ixdeto.tools.pocketscanner.shell;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.shell.Shell.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.box.BoxFragment;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.doc.DocFragment;
import com.ixdeto.tools.pocketscanner.ui.home.HomeFragment;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.mine.MineFragment;
import com.ql.recovery.manager.DataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2, the main shell: four tabs, "More" to the toolbox, the centre camera button, double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        forgetLastTap();
    }

    private static void grant(String... permissions) {
        // Permissions are granted on the application's shadow, so checks made from any activity in
        // the test see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void assertShown(MainActivity main, int index) {
        for (int i = 0; i < 4; i++) {
            // Every tab is checked both ways: the chosen one must be visible and the other three
            // not, so a tab left showing after a switch also fails.
            assertEquals("tab " + i, i == index, main.fragments[i].isVisible());
        }
    }

    @Test
    public void tabsMoreAndCentreCamera() {
        // Granted before the activity is built, so the centre button later starts the camera
        // instead of asking.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        assertTrue(main.fragments[0] instanceof HomeFragment);
        assertTrue(main.fragments[1] instanceof DocFragment);
        assertTrue(main.fragments[2] instanceof BoxFragment);
        assertTrue(main.fragments[3] instanceof MineFragment);
        assertShown(main, 0);

        // The bar is tapped second, tv_fourth, then first, each followed by 100 ms of idle time,
        // so each switch starts from a different tab.
        main.findViewById(R.id.second).performClick();
        idleFor(100);
        assertShown(main, 1);
        main.findViewById(R.id.tv_fourth).performClick();
        idleFor(100);
        assertShown(main, 3);
        main.findViewById(R.id.first).performClick();
        idleFor(100);
        assertShown(main, 0);

        // "More", the last entry of the server's tool grid, switches to the toolbox tab.
        RecyclerView menu = main.findViewById(R.id.menu);
        // Waits as HomeTest's menu helper does, so the last child really is the grid's last entry.
        until(() -> menu.getAdapter().getItemCount() > 0 && menu.getChildCount() == menu.getAdapter().getItemCount());
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        idleFor(100);
        assertShown(main, 2);

        // The centre button starts the camera with type SCAN_DOC, the same type as the home page's
        // fixed scan button.
        main.findViewById(R.id.centerIcon).performClick();
        Intent camera = next();
        assertOpens(CameraActivity.class, camera);
        assertEquals("SCAN_DOC", camera.getStringExtra("type"));
    }

    @Test
    public void centreCameraWithoutPermissionAsksFirst() {
        // No permission is granted in this test, so the tap must start nothing and show a dialog
        // instead.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.centerIcon).performClick();
        idleFor(100);
        assertNull(next());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
    }

    @Test
    public void backExitsOnlyOnQuickSecondPress() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(1100); // the app times the presses by the wall clock
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        // After this 1100 ms gap the second press comes too late to exit. The third press, made
        // right after it, does exit, so the gap between two presses decides the result.
        Thread.sleep(1100);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse("a slow second press does not exit", main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
