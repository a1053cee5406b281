package com.ixdeto.tools.pocketscanner.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account tests' waits and the phone sign-in through the login screen. */
final class Account {
    private Account() {}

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

    /** Waits for the next activity the app starts and checks its class. */
    static Intent opens(Class<?> cls) {
        Intent[] intent = {null};
        until(() -> (intent[0] = next()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the login screen from the intent the app started and signs in by phone and SMS code. */
    static UserLoginActivity signInByPhone(Intent login, String phone) {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.btnSendCode).performClick();
        until(() -> "验证码已发送".equals(toast()));
        activity.findViewById(R.id.ivAgreementCheck).performClick();
        type(activity, R.id.et_code, "123456");
        activity.findViewById(R.id.tv_login).performClick();
        until(activity::isFinishing);
        return activity;
    }
}
