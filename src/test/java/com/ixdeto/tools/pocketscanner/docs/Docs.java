package com.ixdeto.tools.pocketscanner.docs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.model.dao.FileDao;
import com.ixdeto.tools.pocketscanner.model.db.AppDatabase;
import com.ixdeto.tools.pocketscanner.ui.image.ImageViewModel;
import com.ql.recovery.bean.UserInfo;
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
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import kotlin.Unit;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The document tests' waits, sign-in and saved scans. */
final class Docs {
    private Docs() {}

    /** Idles the main looper (20 ms of its clock a step) until the condition holds, up to 5 s of real time. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static Intent started() {
        Intent[] intent = {null};
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** FileProvider keeps the roots of the first test's app folders; each Robolectric test has new ones. */
    static void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Guest sign-in as the app stores it (access_token, then the server's user under user_info); answers the user. */
    static UserInfo signIn() {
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
        return user.get();
    }

    /** A picture file of the given size: a white page with a red block in its middle. */
    static File picture(String name, int w, int h) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f, red);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Saves a document scan of the given pages the way the scan editor's export does; answers its row id. */
    static long saveScan(String name, File... pages) {
        List<String> paths = new ArrayList<>();
        for (File page : pages) paths.add(page.getAbsolutePath());
        AtomicReference<Long> id = new AtomicReference<>();
        new ImageViewModel().savedFilesInDB(RuntimeEnvironment.getApplication(), 0, name, paths, "SCAN_DOC", "文档扫描", i -> {
            id.set(i);
            return Unit.INSTANCE;
        });
        until(() -> id.get() != null);
        return id.get();
    }

    /** Reads the app's Room store off the main thread, as Room requires. */
    static <T> T store(Function<FileDao, T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> query.apply(AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).fileDao())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows these names, top to bottom, and stays so (the app may load twice). */
    static void untilShown(RecyclerView list, String... expected) {
        try {
            until(() -> names(list).equals(List.of(expected)));
            for (int i = 0; i < 4; i++) until(() -> true);
            assertEquals(List.of(expected), names(list));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + List.of(expected) + ", shown " + names(list), e);
        }
    }

    /** The names the list shows, top to bottom. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            names.add(((TextView) child.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }
}
