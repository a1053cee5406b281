package com.ixdeto.tools.pocketscanner.account;

import static com.ixdeto.tools.pocketscanner.Steps.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import java.util.Random;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The account tests' phone numbers, typing, toasts and the phone sign-in through the login screen. */
final class Account {
    private Account() {}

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
