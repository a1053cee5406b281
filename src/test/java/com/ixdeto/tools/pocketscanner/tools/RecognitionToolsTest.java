/*
 * Runs the Excel, photo translation, image recognition and counting tools end to end. A picture is
 * prepared, the tool is opened from the home page, and the camera's shot is cropped through to the
 * tool's result screen. The test then checks that screen's content, renaming, saved records and
 * export. The picture, home, open, shoot, done, crop, rename, records and drain helpers come from
 * the statically imported ToolRun and Steps. Native graphics mode lets real bitmaps be drawn and
 * read, and the last test checks the sign-in and membership gates in front of these tools.
 */
package com.ixdeto.tools.pocketscanner.tools;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.tools.ToolRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.camera.ImgRecognizeActivity;
import com.ixdeto.tools.pocketscanner.ui.camera.LanguageSelectActivity;
import com.ixdeto.tools.pocketscanner.ui.image.CountResultActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ExcelResultActivity;
import com.ixdeto.tools.pocketscanner.ui.image.RecognizeResultActivity;
import com.ixdeto.tools.pocketscanner.ui.image.TranslateResultActivity;
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity;
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity;
import com.ixdeto.tools.pocketscanner.util.FreeQuotaManager;
import com.ql.recovery.config.Config;
import com.ql.recovery.manager.DataManager;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 9-12 (Excel, translation, image recognition, counting) from the home page, and the gates they stand behind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionToolsTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        DataManager.INSTANCE.clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        forgetFileProviderRoots();
    }

    private static String text(android.app.Activity activity, int id) {
        // Casts the found view to TextView, so an id that names a non-text view fails with a
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of all entries of a zip (an xlsx). */
    private static String zipText(String path) throws Exception {
        // Every entry is decoded as UTF-8 and appended, so a word is found whichever xml part of
        // the xlsx holds it. Entry order does not matter for a contains check.
        StringBuilder out = new StringBuilder();
        try (ZipFile zip = new ZipFile(path)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                // Each entry's stream is closed before the next one is opened, and the zip itself
                // closes after the loop.
                try (InputStream in = zip.getInputStream(e.nextElement())) {
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    in.transferTo(b);
                    out.append(b.toString(StandardCharsets.UTF_8));
                }
            }
        }
        return out.toString();
    }

    @Test
    public void tableToExcel() throws Exception {
        // These tools open only for members, as the last test shows, so setPaid must succeed on
        // the guest's token first.
        assertTrue(TestServer.setPaid(guestLogin()));
        picture("HELLO 42", 0);
        Intent camera = home(R.id.common_excel);
        assertEquals("Excel", camera.getStringExtra("type"));
        // shoot yields the crop intent from the camera, and done follows it to the started
        // ExcelResultActivity, whose path extra names the xlsx that the recognised text must
        // appear in.
        Intent result = done(shoot(open(CameraActivity.class, camera)), ExcelResultActivity.class);
        String path = result.getStringExtra("path");
        assertTrue(zipText(path).contains("HELLO"));
        ExcelResultActivity excel = open(ExcelResultActivity.class, result);
        assertEquals(result.getStringExtra("name"), text(excel, R.id.tv_name));
        rename(excel, Config.USER_ID, "Excel", "Table A");

        drain();
        excel.findViewById(R.id.export).performClick();
        Intent[] share = {null};
        // Export is awaited by polling next() until it yields an intent. The one-element array
        // lets the lambda store that intent.
        until(() -> (share[0] = next()) != null);
        assertEquals(Intent.ACTION_CHOOSER, share[0].getAction());
        // The saved Excel record keeps the same file path the result screen was given.
        assertEquals(path, records("Excel").get(0).getPath());
    }

    @Test
    public void photoTranslation() throws Exception {
        assertTrue(TestServer.setPaid(guestLogin()));
        picture("HELLO 42", 0);
        CameraActivity camera = open(CameraActivity.class, home(R.id.ar_translate));

        // The target language is picked in LanguageSelectActivity.
        camera.findViewById(R.id.to).performClick();
        // The language screen is started for a result, so its result code and intent are handed
        // back to the camera by hand with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        LanguageSelectActivity languages = open(LanguageSelectActivity.class, pick.intent);
        ((RecyclerView) languages.findViewById(R.id.language)).getChildAt(2).performClick();
        // Child 2 of the language list is picked and confirmed with tv_option before the result is
        // read from the language screen's shadow.
        languages.findViewById(R.id.tv_option).performClick();
        shadowOf(camera).receiveResult(pick.intent, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        assertEquals("英语", text(camera, R.id.to));

        Intent crop = shoot(camera);
        // The chosen target code en travels in the crop intent, and the server's answer echoes it
        // in data.to.
        assertEquals("en", crop.getStringExtra("to"));
        Intent result = done(crop, TranslateResultActivity.class);
        assertEquals("en", JsonParser.parseString(result.getStringExtra("json")).getAsJsonObject()
                .getAsJsonObject("data").get("to").getAsString());
        TranslateResultActivity translation = open(TranslateResultActivity.class, result);
        // Source and result show the same text here, and exactly one Translate record is saved.
        assertEquals("HELLO 42", text(translation, R.id.to));
        assertEquals("HELLO 42", text(translation, R.id.from));
        assertEquals(1, records("Translate").size());
    }

    @Test
    public void imageRecognitionAndDetail() throws Exception {
        assertTrue(TestServer.setPaid(guestLogin()));
        picture(null, 8);
        Intent camera = home(R.id.common_recognize);
        assertEquals("Img", camera.getStringExtra("type"));
        Intent result = done(shoot(open(CameraActivity.class, camera)), ImgRecognizeActivity.class);
        ImgRecognizeActivity recognize = open(ImgRecognizeActivity.class, result);
        LinearLayout cards = recognize.findViewById(R.id.linearLayout);
        // At least one card must be built. The first card's name is the one the detail screen must
        // repeat.
        assertTrue(cards.getChildCount() > 0);
        // Black circles on white: black ranks first, the white background last.
        assertEquals("黑色物体", ((TextView) cards.getChildAt(0).findViewById(R.id.name)).getText().toString());

        drain();
        // Tapping the first card's detail button starts RecognizeResultActivity, which is then
        // built from that started intent.
        cards.getChildAt(0).findViewById(R.id.detail).performClick();
        RecognizeResultActivity detail = open(RecognizeResultActivity.class, started(RecognizeResultActivity.class));
        assertEquals("黑色物体", text(detail, R.id.name));
        assertTrue(text(detail, R.id.content).contains("黑色占"));
    }

    @Test
    public void countObjectsOfChosenKind() throws Exception {
        assertTrue(TestServer.setPaid(guestLogin()));
        picture(null, 6);
        CameraActivity camera = open(CameraActivity.class, home(R.id.ar_count));

        // CountDialog: the life tab's buttons.
        camera.findViewById(R.id.task).performClick();
        // The count dialog is the latest dialog. Its life tab fills the function list, which is
        // polled until it holds 4 children, so index 3 exists before it is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.life).performClick();
        until(() -> ((RecyclerView) dialog.findViewById(R.id.function)).getChildCount() == 4);
        ((RecyclerView) dialog.findViewById(R.id.function)).getChildAt(3).performClick();
        dialog.findViewById(R.id.task).performClick();
        // Confirming with the dialog's own task button closes the dialog and writes the choice
        // into the camera's task label.
        assertFalse(dialog.isShowing());
        assertEquals("计数对象：纽扣", text(camera, R.id.task));
        // Reopened on that choice and confirmed as it stands, the label keeps naming it.
        camera.findViewById(R.id.task).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.task).performClick();
        assertEquals("计数对象：纽扣", text(camera, R.id.task));

        Intent crop = shoot(camera);
        // The chosen kind reaches the crop as count_type ScanButtons, and every returned detection
        // carries that same name.
        assertEquals("ScanButtons", crop.getStringExtra("count_type"));
        Intent result = done(crop, CountResultActivity.class);
        JsonArray detections = JsonParser.parseString(result.getStringExtra("json")).getAsJsonArray();
        assertEquals(6, detections.size());
        for (JsonElement d : detections) assertEquals("ScanButtons", d.getAsJsonObject().get("name").getAsString());
        CountResultActivity count = open(CountResultActivity.class, result);
        // The count label shows 6, the number of detections above, and one SCAN_COUNT record is
        // saved.
        assertEquals("6", text(count, R.id.count));
        assertEquals(1, records("SCAN_COUNT").size());
        rename(count, Config.USER_ID, "SCAN_COUNT", "Buttons");

        // Exported as an image and as a PDF: the picture with its marks, shared.
        for (int as : new int[]{R.id.export_img, R.id.export_pdf}) {
            // Each pass reopens the export dialog and picks one format. The started chooser wraps
            // the send intent, whose stream must end in .jpg or .pdf to match the button.
            count.findViewById(R.id.export).performClick();
            ShadowDialog.getLatestDialog().findViewById(as).performClick();
            Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(as == R.id.export_img ? ".jpg" : ".pdf"));
        }
    }

    @Test
    public void toolsNeedSignInThenMembershipNotFreeUses() throws Exception {
        // Signed out, the Excel crop ends at the login screen.
        String path = picture("HELLO 42", 0);
        done(crop("Excel", path), UserLoginActivity.class);

        guestLogin(); // a non-member who still has the free text uses
        assertEquals(3, FreeQuotaManager.INSTANCE.getRemaining());
        // Although 3 free uses remain, the count tool still goes to the paywall, so free uses do
        // not open these tools.
        done(crop("SCAN_COUNT", path), SubscriptionActivity.class);
    }
}
