package com.ixdeto.tools.pocketscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import apiserver.TestServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): the API stand-in, then the launcher activity of the
 * manifest, following each screen the first start opens (privacy dialog, guide, plans, the main screen's four tabs)
 * and saving a picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {
    /** What a person taps on each screen to go on: through the guide's pages to its plans, then closing the paywall. */
    private static final Map<String, int[]> TAPS = Map.of(
            "GuideActivity", new int[]{R.id.task, R.id.task, R.id.task, R.id.close},
            "SubscriptionActivity", new int[]{R.id.ivClose});
    private static final int[] TABS = {R.id.second, R.id.third, R.id.fourth};

    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void run() throws Exception {
        TestServer.ensure();
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog seen = null;
        for (int screens = 0; next != null && screens < 8; screens++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            save(activity.getWindow().getDecorView(), cls.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                save(dialog.getWindow().getDecorView(), cls.getSimpleName() + "-dialog");
                View agree = dialog.findViewById(R.id.tv_right);
                if (agree != null) agree.performClick();
                idle();
            }
            for (int id : TAPS.getOrDefault(cls.getSimpleName(), new int[0])) {
                activity.findViewById(id).performClick();
                idle();
            }
            if (cls.getSimpleName().equals("MainActivity")) {
                for (int id : TABS) {
                    activity.findViewById(id).performClick();
                    idle();
                    save(activity.getWindow().getDecorView(), cls.getSimpleName() + "-tab");
                }
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void save(View view, String name) throws Exception {
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
