package com.ixdeto.tools.pocketscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.model.DBManager;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import kotlin.Unit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The tests' shared steps: waits, started activities, guest sign-in, pictures and stored records. */
public final class Steps {
    private Steps() {}

    /**
     * Idles the main looper (20 ms of its clock a step, 50 ms of real time between steps) until the condition holds,
     * up to 1000 steps: over 70 s of real time (the jobs work in threads and the server), 20 s of the looper's clock.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            idleFor(20);
            if (condition.getAsBoolean()) return;
            sleep(50);
        }
        fail("timed out");
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the activities started so far. */
    public static void drain() {
        while (next() != null) { }
    }

    /** Waits for the next activity the app starts. */
    public static Intent started() {
        Intent[] intent = {null};
        until(() -> (intent[0] = next()) != null);
        return intent[0];
    }

    /** Waits for the next activity the app starts and checks its class. */
    public static Intent started(Class<?> cls) {
        Intent intent = started();
        assertEquals(intent.toString(), cls.getName(), String.valueOf(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }

    /** Opens the activity of the intent, after checking its class. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idleFor(100);
        return activity;
    }

    /** FileProvider keeps its roots (a test's app folders) in a static map that outlives the test; each test starts with none. */
    public static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** DoubleUtils keeps the wall-clock time of the last tap across tests; a test's first tap must not count as a repeat. */
    public static void forgetLastTap() {
        ReflectionHelpers.setStaticField(com.ixdeto.tools.pocketscanner.util.DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Guest sign-in as the app stores it ("<type> <token>" under access_token, then the user); answers the token. */
    public static String guestLogin() {
        return login(new AtomicReference<>());
    }

    /** Guest sign-in as the app stores it; paid through the API stand-in when asked. Answers the user. */
    public static UserInfo signIn(boolean paid) {
        AtomicReference<UserInfo> user = new AtomicReference<>();
        String token = login(user);
        if (paid) assertTrue(TestServer.setPaid(token));
        return user.get();
    }

    private static String login(AtomicReference<UserInfo> user) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("uuid", UUID.randomUUID().toString()); // a device of its own, so each test has its own guest
        AtomicReference<String> token = new AtomicReference<>();
        DataManager.INSTANCE.getAuthFromGuest(RuntimeEnvironment.getApplication(), t -> {
            kv.encode("access_token", t.getType() + " " + t.getAccessToken());
            token.set(t.getAccessToken());
            return Unit.INSTANCE;
        });
        until(() -> token.get() != null);
        DataManager.INSTANCE.getUserInfo(u -> {
            user.set(u);
            return Unit.INSTANCE;
        });
        until(() -> user.get() != null);
        return token.get();
    }

    /** A JPEG of the given name in the app's cache: white, then what the test draws. */
    public static File picture(String name, int width, int height, Consumer<Canvas> draw) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw.accept(canvas);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** The user's stored records of the type, as the app reads them. */
    public static List<FileWithType> records(int userId, String type) {
        AtomicReference<List<FileWithType>> files = new AtomicReference<>();
        DBManager.INSTANCE.getFiles(RuntimeEnvironment.getApplication(), userId, l -> {
            files.set(l.stream().filter(f -> f.getType().equals(type)).collect(Collectors.toList()));
            return Unit.INSTANCE;
        });
        until(() -> files.get() != null);
        return files.get();
    }

    /** Renames a result page's document through its name and the rename dialog; waits until its record has the name. */
    public static void rename(Activity page, int userId, String type, String name) {
        page.findViewById(R.id.tv_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_album_name)).setText(name);
        dialog.findViewById(R.id.btn_task).performClick();
        until(() -> records(userId, type).stream().anyMatch(f -> f.getName().equals(name)));
    }
}
