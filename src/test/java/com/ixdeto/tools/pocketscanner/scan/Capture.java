package com.ixdeto.tools.pocketscanner.scan;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import java.io.InputStream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The scan tests' steps: the home page's camera, shots, and the files the app shares. */
final class Capture {
    private Capture() {}

    /** Opens the home page, clicks its button and opens the camera it starts. */
    static CameraActivity cameraFromHome(int button, String type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(200);
        drain();
        main.findViewById(button).performClick();
        Intent intent = started(CameraActivity.class);
        assertEquals(type, intent.getStringExtra("type"));
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    /** The camera stand-in takes the given picture (the shutter drops taps within 400 ms, so wait first). */
    static void shoot(Activity camera, String picture) {
        System.setProperty("scanner.camera.picture", picture);
        sleep(450);
        camera.findViewById(R.id.take_photo).performClick();
        idleFor(100);
    }

    /** The file behind the chooser the app started to share (read through the app's FileProvider). */
    static InputStream shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try {
            return RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Bitmap sharedBitmap(Intent chooser) {
        return BitmapFactory.decodeStream(shared(chooser));
    }

    /** Share of the bitmap's pixels close to the colour (each channel within 60). */
    static double share(Bitmap bitmap, int color) {
        int n = 0, hit = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int c = bitmap.getPixel(x, y);
                n++;
                if (Math.abs(Color.red(c) - Color.red(color)) < 60 && Math.abs(Color.green(c) - Color.green(color)) < 60
                        && Math.abs(Color.blue(c) - Color.blue(color)) < 60) hit++;
            }
        }
        return hit / (double) n;
    }
}
