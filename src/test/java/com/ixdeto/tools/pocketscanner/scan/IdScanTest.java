/*
 * Drives the ID-card flow from start to finish. The home page's ID button opens the camera. A shot
 * taken before a card type is picked is refused with a toast. After the first type is picked, a
 * blue front and a red back start the crop screen with both paths. The crop's done leads to the
 * result screen, whose image export is decoded and split in half to check the front lies above the
 * back. Last, the user's SCAN_ID records are polled until one matches the result intent's name and
 * path.
 */
package com.ixdeto.tools.pocketscanner.scan;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.scan.Capture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ScanIdResultActivity;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import com.ql.recovery.util.GsonUtils;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: an ID card's two sides, shot from the home page's ID scan, stacked on one page and exported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdScanTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        forgetFileProviderRoots();
        DataManager.INSTANCE.clearUser();
        // Each test starts with no stored user and with camera and microphone access already
        // granted, so opening the camera screen meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * An 800 by 500 picture with a 680 by 400 rectangle of the colour, so about 272000 of 400000
     * pixels (0.68) carry it before any crop.
     */
    private static String card(String name, int color) {
        return picture(name + ".jpg", 800, 500, c -> {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(60, 50, 740, 450, p);
        }).getAbsolutePath();
    }

    @Test
    public void idCardSidesStackedAndExported() {
        UserInfo user = signIn(true);
        CameraActivity camera = cameraFromHome(R.id.ar_scan_id, "SCAN_ID");
        shoot(camera, card("front", Color.BLUE));
        assertEquals("请选择具体的功能", ShadowToast.getTextOfLatestToast()); // no card type chosen yet
        camera.findViewById(R.id.do_task).performClick(); // the first type, 身份证: two sides
        shoot(camera, card("front", Color.BLUE));
        // until repeats the check because the toast asking for a second photo may appear after the
        // shot returns; next() being null then shows one side alone starts no screen.
        until(() -> "请拍摄或者上传第二张照片".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
        shoot(camera, card("back", Color.RED));
        Intent cropIntent = started(ImageCropActivity.class);
        assertEquals("IDLicense", cropIntent.getStringExtra("type"));
        assertEquals(2, cropIntent.getStringArrayListExtra("path_list").size());

        open(ImageCropActivity.class, cropIntent).findViewById(R.id.done).performClick();
        Intent resultIntent = started(ScanIdResultActivity.class);
        assertEquals(2, GsonUtils.fromJson(resultIntent.getStringExtra("path"), String[].class).length);
        ScanIdResultActivity result = open(ScanIdResultActivity.class, resultIntent);

        result.findViewById(R.id.export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.export_img).performClick();
        Bitmap page = sharedBitmap(started());
        // One page, the front above the back.
        assertTrue(page.getHeight() > page.getWidth());
        // The page is cut at half its height, and each half must be more than half the matching
        // colour, so a page with the sides swapped fails both checks.
        Bitmap top = Bitmap.createBitmap(page, 0, 0, page.getWidth(), page.getHeight() / 2);
        Bitmap bottom = Bitmap.createBitmap(page, 0, page.getHeight() / 2, page.getWidth(), page.getHeight() / 2);
        assertTrue(share(top, Color.BLUE) > 0.5);
        assertTrue(share(bottom, Color.RED) > 0.5);

        // The one-slot array lets the polling lambda keep the last records it read, for the name
        // and path checks after the loop.
        List<FileWithType>[] saved = new List[1];
        until(() -> !(saved[0] = records(user.getId(), "SCAN_ID")).isEmpty());
        assertEquals(resultIntent.getStringExtra("name"), saved[0].get(0).getName());
        assertEquals(resultIntent.getStringExtra("path"), saved[0].get(0).getPath());
    }
}
