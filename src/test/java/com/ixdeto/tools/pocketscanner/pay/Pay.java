package com.ixdeto.tools.pocketscanner.pay;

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

/** The pay tests' waits and sign-in. */
final class Pay {
    private Pay() {}

    /** Idles the main looper (20 ms of its clock a step) until the condition holds, up to 5 s of real time. */
    static void until(BooleanSupplier condition) {
        until(condition, 5);
    }

    static void until(BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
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

    /** Waits for the next activity the app starts and checks its class. */
    static Intent started(Class<?> cls) {
        Intent[] intent = {null};
        until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Guest sign-in as the app stores it ("<type> <token>" under access_token, then the user); answers the token. */
    static String signIn() {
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
}
