/*
 * Checks the handwriting-removal tool reached from the home page. A drawn homework sheet is shot,
 * cropped and processed, and the PNG named on the result intent must keep the black printed bars
 * while losing the red strokes. The result is then renamed and exported as an image whose size
 * must equal the PNG's. A second test signs in with false and expects the done tap to start the
 * plans screen and nothing after it.
 */
package com.ixdeto.tools.pocketscanner.scan;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.scan.Capture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.image.CommonResultActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the image tools through file conversion, here handwriting removal from the home page, to CommonResultActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        forgetFileProviderRoots();
        DataManager.INSTANCE.clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Printed black lines with red handwriting over them. */
    private static String homework() {
        return picture("homework.jpg", 600, 800, c -> {
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            for (int y = 100; y < 700; y += 80) c.drawRect(60, y, 540, y + 20, p);
            p.setColor(Color.RED);
            p.setStrokeWidth(14);
            for (int y = 140; y < 700; y += 80) c.drawLine(80, y, 520, y + 30, p);
        }).getAbsolutePath();
    }

    /**
     * Shoots the picture and opens the crop screen from the intent the shot started, so each test
     * only has to tap done.
     */
    private static ImageCropActivity crop(CameraActivity camera, String picture) {
        shoot(camera, picture);
        return open(ImageCropActivity.class, started(ImageCropActivity.class));
    }

    @Test
    public void handwritingRemovedAndExported() {
        UserInfo user = signIn(true);
        String picture = homework();
        crop(cameraFromHome(R.id.common_handwrite, "ImgHandwrite"), picture).findViewById(R.id.done).performClick();
        Intent resultIntent = started(CommonResultActivity.class);
        assertEquals("ImgHandwrite", resultIntent.getStringExtra("type"));
        String path = resultIntent.getStringExtra("path");
        assertTrue(path.endsWith(".png"));

        // The red strokes are gone, the printed lines stay.
        assertTrue(share(BitmapFactory.decodeFile(picture), Color.RED) > 0.02);
        Bitmap out = BitmapFactory.decodeFile(path);
        assertTrue(share(out, Color.RED) < 0.001);
        assertTrue(share(out, Color.BLACK) > 0.05);
        // until repeats the check until the background save lands; asking for exactly one record
        // makes a duplicate save fail too.
        until(() -> records(user.getId(), "ImgHandwrite").size() == 1);

        CommonResultActivity result = open(CommonResultActivity.class, resultIntent);
        rename(result, user.getId(), "ImgHandwrite", "Homework");
        result.findViewById(R.id.export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.export_img).performClick();
        Bitmap exported = sharedBitmap(started());
        assertEquals(out.getWidth(), exported.getWidth());
        assertEquals(out.getHeight(), exported.getHeight());
    }

    @Test
    public void nonMemberIsSentToPlansAtDone() {
        signIn(false);
        crop(cameraFromHome(R.id.common_handwrite, "ImgHandwrite"), homework()).findViewById(R.id.done).performClick();
        started(SubscriptionActivity.class);
        // Idling half a second after the plans screen lets a late start of any other screen show
        // up in next().
        idleFor(500);
        assertNull(next());
    }
}
