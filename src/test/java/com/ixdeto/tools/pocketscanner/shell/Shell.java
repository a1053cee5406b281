package com.ixdeto.tools.pocketscanner.shell;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.ql.recovery.manager.DataManager;
import com.tencent.mmkv.MMKV;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.robolectric.RuntimeEnvironment;

/** The shell tests' waits and sign-in. */
final class Shell {
    private Shell() {}

    /** Idles the main looper (20 ms of its clock a step) until the condition holds, up to 5 s of real time. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            idleFor(20);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts. */
    static Intent started() {
        Intent[] intent = {null};
        until(() -> (intent[0] = next()) != null);
        return intent[0];
    }

    static void assertOpens(Class<?> cls, Intent intent) {
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** Guest sign-in as the app stores it ("<type> <token>" under access_token, then the user); answers the token. */
    static String guestLogin() {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("uuid", UUID.randomUUID().toString()); // a device of its own, so each test has its own guest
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

    /** Asks the server for the VIP status, as the app does before a gate; answers Config.IS_MEMBER after it. */
    static void refreshStatus() {
        AtomicReference<Boolean> done = new AtomicReference<>();
        DataManager.INSTANCE.getAccountStatus(s -> {
            done.set(s != null);
            return Unit.INSTANCE;
        });
        until(() -> done.get() != null);
    }
}
