package com.ixdeto.tools.pocketscanner.scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import com.ixdeto.tools.pocketscanner.model.DBManager;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import kotlin.Unit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The scan tests' steps: sign-in, pictures, the home page's camera, shots, and the files the app shares. */
final class Capture {
    private Capture() {}

    /**
     * FileProvider keeps its roots in a static map, which outlives a test's app directories when tests share a
     * sandbox; a device has one app and one set of roots, so each test starts with none.
     */
    static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, up to 30 s of real time (the jobs work in threads and the server). */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idleFor(50);
            if (condition.getAsBoolean()) return;
            sleep(25);
        }
        fail("timed out");
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent started() {
        Intent[] intent = {null};
        until(() -> (intent[0] = next()) != null);
        return intent[0];
    }

    static Intent startedOf(Class<?> cls) {
        Intent intent = started();
        assertEquals(intent.toString(), cls.getName(), String.valueOf(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }

    /** Guest sign-in as the app stores it; paid through the API stand-in when asked. Answers the user. */
    static UserInfo signIn(boolean paid) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("uuid", UUID.randomUUID().toString());
        AtomicReference<String> token = new AtomicReference<>();
        DataManager.INSTANCE.getAuthFromGuest(RuntimeEnvironment.getApplication(), t -> {
            kv.encode("access_token", t.getType() + " " + t.getAccessToken());
            token.set(t.getAccessToken());
            return Unit.INSTANCE;
        });
        until(() -> token.get() != null);
        AtomicReference<UserInfo> user = new AtomicReference<>();
        DataManager.INSTANCE.getUserInfo(u -> {
            user.set(u);
            return Unit.INSTANCE;
        });
        until(() -> user.get() != null);
        if (paid) assertTrue(apiserver.TestServer.setPaid(token.get()));
        return user.get();
    }

    /** A JPEG drawn by the test, in the app's cache. */
    static String picture(String name, int width, int height, Consumer<Canvas> draw) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw.accept(canvas);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /** Opens the home page, clicks its button and opens the camera it starts. */
    static CameraActivity cameraFromHome(int button, String type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(200);
        while (next() != null) { }
        main.findViewById(button).performClick();
        Intent intent = startedOf(CameraActivity.class);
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

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idleFor(100);
        return activity;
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

    /** The user's stored records of the type. */
    static List<FileWithType> records(UserInfo user, String type) {
        AtomicReference<List<FileWithType>> files = new AtomicReference<>();
        DBManager.INSTANCE.getFiles(RuntimeEnvironment.getApplication(), user.getId(), l -> {
            files.set(l.stream().filter(f -> f.getType().equals(type)).collect(Collectors.toList()));
            return Unit.INSTANCE;
        });
        until(() -> files.get() != null);
        return files.get();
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
