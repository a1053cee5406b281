/*
 * Tests text recognition from the camera through TextEditActivity to TextResultActivity, along
 * with the free quota of a signed-in non-member. A successful read spends one of 3 uses, and a
 * failed read spends none. With no uses left, both the edit page and the crop send the user to the
 * paywall. A signed-out user is sent to login, and a paid member spends nothing. edit(path) builds
 * an edit intent by hand, so a read can be repeated on one picture file without going through the
 * camera each time.
 */
package com.ixdeto.tools.pocketscanner.tools;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.tools.ToolRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.camera.LanguageSelectActivity;
import com.ixdeto.tools.pocketscanner.ui.image.TextEditActivity;
import com.ixdeto.tools.pocketscanner.ui.image.TextResultActivity;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager;
import com.ql.recovery.config.Config;
import com.ql.recovery.manager.DataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 8, text recognition: the camera's picture read by tesseract, the free quota and its gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextOcrTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Starts the edit page straight from a picture file with type Text and text_mode Print,
     * skipping the camera and crop.
     */
    private static Intent edit(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditActivity.class);
        intent.putExtra("name", "ocr");
        intent.putExtra("path", path);
        intent.putExtra("type", "Text");
        intent.putExtra("text_mode", "Print");
        return intent;
    }

    @Test
    public void pictureFromHomeIsReadIntoTextWithFreeUse() throws Exception {
        guestLogin(); // a non-member with the free uses
        // A new guest starts with 3 uses. This flow spends exactly one, leaving the 2 checked at
        // the end.
        assertEquals(3, FreeQuotaManager.INSTANCE.getRemaining());
        picture("HELLO 42", 0);
        Intent camera = home(R.id.ll_scan_ocr);
        assertEquals("Text", camera.getStringExtra("type"));
        Intent editIntent = done(shoot(open(CameraActivity.class, camera)), TextEditActivity.class);
        TextEditActivity edit = open(TextEditActivity.class, editIntent);

        // The source language comes from LanguageSelectActivity.
        edit.findViewById(R.id.fl_language).performClick();
        // The language screen is started for a result. The test checks its class, then hands its
        // result back to the edit page by hand.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(LanguageSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        LanguageSelectActivity languages = open(LanguageSelectActivity.class, pick.intent);
        RecyclerView list = languages.findViewById(R.id.language);
        list.getChildAt(3).performClick();
        languages.findViewById(R.id.tv_option).performClick();
        // Confirming with tv_option finishes the language screen before its result is delivered.
        assertTrue(languages.isFinishing());
        shadowOf(edit).receiveResult(pick.intent, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        assertEquals("英语", ((TextView) edit.findViewById(R.id.tv_language)).getText().toString());

        drain();
        edit.findViewById(R.id.export).performClick();
        TextResultActivity result = open(TextResultActivity.class, started(TextResultActivity.class));
        TextView content = result.findViewById(R.id.et_content);
        // The read text ends in a newline, and copy puts exactly that text on the clipboard.
        assertEquals("HELLO 42\n", content.getText().toString());
        rename(result, Config.USER_ID, "Text", "Letter");
        result.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO 42\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Blank text is neither copied nor exported.
        content.setText(" \n");
        // Whitespace-only text is refused on export with a toast, and nothing is started.
        drain();
        result.findViewById(R.id.export).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // Only the first successful read was charged; the refused export did not spend a use.
        assertEquals(2, FreeQuotaManager.INSTANCE.getRemaining());
        // The saved Text record points at a .jpg file rather than a text file.
        assertTrue(records("Text").get(0).getPath().endsWith(".jpg"));
    }

    @Test
    public void freeUsesCountDownThenPlansAndFailedReadsCostNothing() throws Exception {
        guestLogin();
        String blank = picture(null, 0);
        // Two pictures are prepared: reading the blank one fails, and reading the other succeeds.
        String text = picture("HELLO 42", 0);

        // Nothing read: back to the text camera, no free use spent.
        open(TextEditActivity.class, edit(blank)).findViewById(R.id.export).performClick();
        // A failed read returns to the camera in Text mode with a toast, and the count stays at 3.
        assertEquals("Text", started(CameraActivity.class).getStringExtra("type"));
        assertEquals("识别失败，请重新上传", ShadowToast.getTextOfLatestToast());
        assertEquals(3, FreeQuotaManager.INSTANCE.getRemaining());

        // Each successful read ends in TextResultActivity and lowers the count in turn to 2, then
        // 1, then 0.
        for (int left = 2; left >= 0; left--) {
            open(TextEditActivity.class, edit(text)).findViewById(R.id.export).performClick();
            started(TextResultActivity.class);
            assertEquals(left, FreeQuotaManager.INSTANCE.getRemaining());
        }
        // Used up: both the edit page and the crop screen send the user to the plans.
        open(TextEditActivity.class, edit(text)).findViewById(R.id.export).performClick();
        // With 0 uses left, the edit page opens the paywall instead of the result screen.
        started(SubscriptionActivity.class);
        // A crop of type Text also ends at the paywall, so the gate stands before the edit page as
        // well.
        done(crop("Text", text), SubscriptionActivity.class);
    }

    @Test
    public void memberSpendsNoFreeUseAndSignedOutMustSignIn() throws Exception {
        String text = picture("HELLO 42", 0);
        // Signed out, export goes to the login screen.
        open(TextEditActivity.class, edit(text)).findViewById(R.id.export).performClick();
        started(UserLoginActivity.class);

        assertTrue(TestServer.setPaid(guestLogin()));
        open(TextEditActivity.class, edit(text)).findViewById(R.id.export).performClick();
        started(TextResultActivity.class);
        // A paid member's read succeeds and leaves the quota at 3.
        assertEquals(3, FreeQuotaManager.INSTANCE.getRemaining());
    }
}
