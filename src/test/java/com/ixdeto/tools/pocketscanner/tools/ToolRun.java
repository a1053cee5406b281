package com.ixdeto.tools.pocketscanner.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.model.DBManager;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.config.Config;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import kotlin.Unit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The recognition tools' tests: waits, sign-in, the test picture and the steps from the home page to a job's result. */
final class ToolRun {
    private ToolRun() {}

    /** Idles the main looper (100 ms of its clock a step) until the condition holds, up to 30 s of real time. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void drain() {
        while (next() != null) { }
    }

    /** Waits for the next activity the app starts and checks its class. */
    static Intent started(Class<?> cls) {
        Intent[] intent = {null};
        until(() -> (intent[0] = next()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Guest sign-in as the app stores it; answers the token. A device id of its own gives each test its own guest. */
    static String guestLogin() {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("uuid", UUID.randomUUID().toString());
        AtomicReference<String> token = new AtomicReference<>();
        DataManager.INSTANCE.getAuthFromGuest(RuntimeEnvironment.getApplication(), t -> {
            kv.encode("access_token", t.getType() + " " + t.getAccessToken());
            token.set(t.getAccessToken());
            return Unit.INSTANCE;
        });
        until(() -> token.get() != null);
        AtomicReference<Object> user = new AtomicReference<>();
        DataManager.INSTANCE.getUserInfo(u -> {
            user.set(u);
            return Unit.INSTANCE;
        });
        until(() -> user.get() != null);
        return token.get();
    }

    /** A 600x800 JPEG: white, the text in large black letters near the top, then black circles; the camera hands it over. */
    static String picture(String text, int circles) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        if (text != null) {
            paint.setTextSize(80);
            canvas.drawText(text, 60, 220, paint);
        }
        for (int i = 0; i < circles; i++) canvas.drawCircle(90 + (i % 4) * 140, 420 + (i / 4) * 140, 45, paint);
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        System.setProperty("scanner.camera.picture", file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /** Clicks a home page tool button; answers the camera intent the app starts. */
    static Intent home(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drain();
        main.findViewById(button).performClick();
        return started(CameraActivity.class);
    }

    /** Takes the picture in the camera the intent opens; answers the crop screen's intent. */
    static Intent shoot(CameraActivity camera) {
        drain();
        camera.findViewById(R.id.take_photo).performClick();
        return started(ImageCropActivity.class);
    }

    /** The crop screen's intent as the camera builds it for one picture. */
    static Intent crop(String type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path_list", new ArrayList<>(List.of(path)));
        intent.putExtra("from", "auto");
        intent.putExtra("to", "zh");
        intent.putExtra("text_mode", "Print");
        intent.putExtra("recognize_type", "advanced_general");
        intent.putExtra("count_type", "ScanRound");
        return intent;
    }

    /** The user's stored records of a type, once the app's background save has written one. */
    static List<FileWithType> records(String type) {
        AtomicReference<List<FileWithType>> files = new AtomicReference<>(List.of());
        until(() -> {
            DBManager.INSTANCE.getFiles(RuntimeEnvironment.getApplication(), Config.USER_ID, l -> {
                files.set(l.stream().filter(f -> f.getType().equals(type)).collect(Collectors.toList()));
                return Unit.INSTANCE;
            });
            return !files.get().isEmpty();
        });
        return files.get();
    }

    /** Clicks the crop screen's done; answers the intent of the screen the app opens next. */
    static Intent done(Intent cropIntent, Class<?> expected) {
        ImageCropActivity crop = open(ImageCropActivity.class, cropIntent);
        drain();
        crop.findViewById(R.id.done).performClick();
        return started(expected);
    }
}
