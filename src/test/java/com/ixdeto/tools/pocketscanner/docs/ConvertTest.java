/*
 * Drives the app's file conversions end to end under Robolectric: a test opens a list of
 * conversion tools, answers the document picker with a file as the system would, and waits for the
 * result page that the conversion starts. The test then checks the output file's content and the
 * row stored for the signed-in user. pick and twoPicturesToWord fake the picker's answer,
 * converted checks the started intent against the Room record, and openResult checks the result
 * page's preview and share intents. setUp must run first because converted looks rows up by the id
 * of the user it signs in.
 */
package com.ixdeto.tools.pocketscanner.docs;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.docs.Docs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.doc.TransferActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferListActivity;
import com.ixdeto.tools.pocketscanner.ui.transfer.TransferResultActivity;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.imageio.ImageIO;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 17, file conversion: the Box tab and the conversion list, the converted-documents list and the result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertTest {
    /**
     * The account setUp signs in; converted and the failure case query the store by its id, so
     * rows saved under any other user never count.
     */
    private UserInfo user;

    @Before
    public void setUp() {
        TestServer.ensure();
        forgetFileProviderRoots();
        // Clearing the stored user before signIn gives each test a new account, so the store holds
        // only the rows this test makes.
        DataManager.INSTANCE.clearUser();
        user = signIn(false);
    }

    /** Clicks a conversion and hands the picker's result back, as the system picker would. */
    private static void pick(Activity activity, View item, File file) {
        item.performClick();
        // The click must start exactly one picker for a result; its action has to be
        // ACTION_OPEN_DOCUMENT, the single-document form.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The same launch also sits in the application's queue; taking it off here leaves the
        // conversion's own launch as the next one that started() reads.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker itself
        // The picked file comes back in the intent's data as a file Uri, the way a picker returns
        // one document.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Clicks image to Word and hands back two pictures, as a gallery that returns several would; checks the Word result. */
    private void twoPicturesToWord(Activity activity, View item) {
        item.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker itself
        // Several picked items come back as ClipData instead of data; this is the path that takes
        // more than one picture at once.
        ClipData pictures = ClipData.newRawUri("", Uri.fromFile(picture("page1.jpg", 120, 160)));
        pictures.addItem(new ClipData.Item(Uri.fromFile(picture("page2.jpg", 120, 160))));
        Intent data = new Intent();
        data.setClipData(pictures);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // Beyond the checks in converted, the document name must start with the prefix the app
        // gives Word results.
        assertTrue(converted("ImgToWord", ".docx").getStringExtra("name").startsWith("转word_"));
    }

    /** Scrolls the list to the item, as a user would, and answers its view. */
    private static View item(RecyclerView list, int position) {
        // RecyclerView binds a holder only for a position that is laid out, so the scroll comes
        // first.
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition answers null until layout has run after the scroll;
        // reading the holder before this wait could throw a NullPointerException.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the result page the conversion opens, checks its extras and the stored record. */
    private Intent converted(String type, String suffix) {
        // started() answers the next launched intent, which has to be the result page and not some
        // other screen.
        Intent result = started();
        assertEquals(TransferResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(type, result.getStringExtra("type"));
        String path = result.getStringExtra("path");
        // The output path must end with the expected suffix and the file must be non-empty; for a
        // PDF, ".pdf".
        assertTrue(path, path.endsWith(suffix) && new File(path).length() > 0);
        // The record is written off the main thread after the page starts, so the store is polled
        // until the row exists.
        until(() -> store(dao -> dao.find(user.getId(), path)) != null);
        FileWithType row = store(dao -> dao.find(user.getId(), path));
        // The stored row must agree with the intent: same type and name, and document type "doc".
        assertEquals(type, row.getType());
        assertEquals("doc", row.getDocType());
        assertEquals(result.getStringExtra("name"), row.getName());
        return result;
    }

    /** Opens the result page: it names the document, previews it in a viewer and shares it. */
    private static void openResult(Intent intent) {
        // The page reads the name, path and type from the intent that converted returned, as if
        // the conversion had just opened it.
        TransferResultActivity page = Robolectric.buildActivity(TransferResultActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("name"), ((TextView) page.findViewById(R.id.name)).getText().toString());
        page.findViewById(R.id.preview).performClick();
        // Preview and export each start a chooser, so the real intent is read from EXTRA_INTENT.
        Intent view = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets a content Uri and not the raw file path, so another app can read the
        // file.
        assertEquals("content", view.getData().getScheme());
        page.findViewById(R.id.export).performClick();
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }

    /**
     * Matches the pictures from Docs.picture: the size must equal the source, the middle must be
     * red and a corner must be white.
     */
    private static void assertRedBlockOnWhite(BufferedImage image, int w, int h) {
        assertEquals(w, image.getWidth());
        assertEquals(h, image.getHeight());
        int centre = image.getRGB(w / 2, h / 2), corner = image.getRGB(3, 3);
        // For pure red 0xFFFF0000 the red channel is 255 and green is 0, so the check passes; a
        // white centre fails on green.
        assertTrue(Integer.toHexString(centre), (centre >> 16 & 0xff) > 200 && (centre >> 8 & 0xff) < 60);
        // At (3,3), outside the red block that starts at a quarter of the width, white 0xFFFFFFFF
        // gives blue 255 and green 255; red fails on both.
        assertTrue(Integer.toHexString(corner), (corner & 0xff) > 200 && (corner >> 8 & 0xff) > 200);
    }

    @Test
    public void boxTabTurnsAPictureIntoPdfAndBackAndListsBoth() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third bottom tab is the Box tab, whose fragment is fragments[2].
        main.findViewById(R.id.third).performClick();
        RecyclerView tools = main.fragments[2].requireView().findViewById(R.id.rc_doc); // the Doc tab has an rc_doc too
        // The tools list fills in asynchronously; nine entries means all the conversions are
        // shown.
        until(() -> tools.getAdapter().getItemCount() == 9);

        pick(main, item(tools, 0), picture("photo.jpg", 120, 160)); // ImgToPdf, in the app
        Intent pdf = converted("ImgToPdf", ".pdf");
        try (PDDocument doc = Loader.loadPDF(new File(pdf.getStringExtra("path")))) {
            assertEquals(1, doc.getNumberOfPages());
            // PDFRenderer.renderImage renders at 72 dpi, one pixel per point, so the 120 by 160
            // size proves the page was made at the picture's size in points.
            assertRedBlockOnWhite(new PDFRenderer(doc).renderImage(0), 120, 160);
        }

        // The PDF just made goes back in as the input, so both directions of the conversion run
        // over the same pixels.
        pick(main, item(tools, 5), new File(pdf.getStringExtra("path"))); // PdfToImg, in the app
        Intent zip = converted("PdfToImg", ".zip");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.getStringExtra("path")))) {
            ZipEntry page = in.getNextEntry();
            assertTrue(page.getName(), page.getName().endsWith(".png"));
            // ImageIO.read reads from the zip stream at the current entry, so the picture is
            // decoded straight out of the archive.
            assertRedBlockOnWhite(ImageIO.read(in), 120, 160);
            // Exactly one entry: the one-page PDF yields one PNG.
            assertNull(in.getNextEntry());
        }
        openResult(pdf);
        openResult(zip);

        // The converted-documents list of the Doc tab shows both, newest first, and opens each.
        main.findViewById(R.id.second).performClick();
        main.findViewById(R.id.transfer).performClick();
        Intent transfers = started();
        assertEquals(TransferActivity.class.getName(), transfers.getComponent().getClassName());
        TransferActivity list = Robolectric.buildActivity(TransferActivity.class, transfers).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The zip was made last, so it heads the list; the PDF is second.
        untilShown(rows, zip.getStringExtra("name"), pdf.getStringExtra("name"));
        // Child 1 is the PDF's row, the second one shown.
        rows.getChildAt(1).findViewById(R.id.content).performClick();
        Intent open = started();
        assertEquals(TransferResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pdf.getStringExtra("path"), open.getStringExtra("path"));
        assertEquals("ImgToPdf", open.getStringExtra("type"));

        // The Box tab is shown again before item() scrolls its list.
        main.findViewById(R.id.third).performClick();
        twoPicturesToWord(main, item(tools, 1)); // ImgToWord, through a PDF of the pages
    }

    @Test
    public void conversionListTurnsAPdfIntoWordThroughTheServerAndReportsFailure() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.menu);
        String label = main.getString(R.string.tool_subtitle_3_1);
        // A one-element array lets the lambda keep the row it finds, since a local it captures
        // cannot be reassigned.
        View[] entry = {null};
        until(() -> {
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView name = menu.getChildAt(i).findViewById(R.id.name);
                // The conversion row is found by its label rather than by position; if several
                // rows matched, the last one would win.
                if (label.contentEquals(name.getText())) entry[0] = menu.getChildAt(i);
            }
            return entry[0] != null;
        });
        entry[0].performClick();
        Intent intent = started();
        assertEquals(TransferListActivity.class.getName(), intent.getComponent().getClassName());
        TransferListActivity convert = Robolectric.buildActivity(TransferListActivity.class, intent).setup().get();
        RecyclerView funcs = convert.findViewById(R.id.rc_func);
        // Nine children means every conversion entry is laid out, so getChildAt(1) and
        // getChildAt(2) are real rows.
        until(() -> funcs.getChildCount() == 9);

        // A one-page PDF with real text, so the Word output can be checked for that text.
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                // PDF coordinates start at the bottom left: 72 points is one inch in from the
                // left, and 700 is near the top of the default page.
                text.newLineAtOffset(72, 700);
                text.showText("Quarterly report");
                text.endText();
            }
            doc.save(report);
        }
        pick(convert, funcs.getChildAt(2), report); // PdfToWord, through the API stand-in
        Intent word = converted("PdfToWord", ".docx");
        String xml = null;
        // A .docx file is a zip archive, and its body text lives in the word/document.xml entry.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(word.getStringExtra("path")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals("word/document.xml")) xml = new String(in.readAllBytes(), "UTF-8");
            }
        }
        // Null here means the archive had no word/document.xml entry at all.
        assertNotNull(xml);
        assertTrue(xml, xml.contains("Quarterly report"));
        openResult(word);
        // The same image-to-Word path as on the Box tab, this time through the conversion list's
        // child 1.
        twoPicturesToWord(convert, funcs.getChildAt(1));

        // An empty file is refused by the server: the app says so, opens nothing and stores nothing.
        int before = store(dao -> dao.getAll(user.getId())).size();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.pdf");
        // createNewFile makes a zero-byte file, which is the input the server refuses.
        empty.createNewFile();
        pick(convert, funcs.getChildAt(2), empty);
        // The failure shows up only as this toast, so the test waits on its text.
        until(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        // Null means nothing was launched: no result page for a failed conversion.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Comparing with the count taken before shows that no row was stored.
        assertEquals(before, store(dao -> dao.getAll(user.getId())).size());
    }
}
