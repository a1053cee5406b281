/*
 * Follows a multi-page document from the home page's scan button through export. A red portrait
 * sheet is shot and a blue landscape sheet is fed through the album picker, both cropped, and the
 * result screen gets a green square from the single-shot camera. The album page is then deleted,
 * the red page turned and the green page greyed, and the two pages swapped on the sort screen. The
 * zip and PDF exports must hold the grey square and then the turned red page. The album export,
 * the stored record and a crop that keeps its frame are checked last. A second test shows a failed
 * shot leaves nothing to finish.
 */
package com.ixdeto.tools.pocketscanner.scan;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.scan.Capture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.camera.SingleCameraActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageSortActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ScanDocResultActivity;
import com.ixdeto.tools.pocketscanner.ui.image.SimpleCropActivity;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import com.ql.recovery.util.GsonUtils;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;
import java.awt.image.BufferedImage;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 6: a document scanned from the home page, a page from the camera and one from the album, edited and exported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanDocTest {
    @Before
    public void setUp() {
        TestServer.ensure();
        forgetFileProviderRoots();
        DataManager.INSTANCE.clearUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** A white picture holding one coloured sheet. */
    private static String sheet(String name, int width, int height, int color) {
        // The sheet covers the middle 80 percent of each side. For a 600 by 800 picture that is
        // 480 by 640, about 0.64 of the pixels. The later red share above 0.8 therefore holds only
        // if the crop trims the white margin.
        return picture(name + ".jpg", width, height, c -> {
            Paint p = new Paint();
            p.setColor(color);
            c.drawRect(width / 10f, height / 10f, width * 0.9f, height * 0.9f, p);
        }).getAbsolutePath();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends the activity's last request's answer back to it, as the framework does. */
    private static void answer(Activity activity, String expected, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A request with no component is an implicit one such as the album pick, so it is matched
        // by action; otherwise it is matched by the target class name.
        assertEquals(expected, request.intent.getComponent() == null ? request.intent.getAction() : request.intent.getComponent().getClassName());
        // Emptying the app's started list here keeps later started() and next() calls from meeting
        // this already-answered request.
        while (next() != null) { } // the request as the app's started list holds it
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        idleFor(100);
    }

    private static Dialog exportDialog(ScanDocResultActivity doc) {
        // Polling is needed because the dialog only appears after the server answers; the check
        // for export_pdf tells the export dialog apart from any other dialog shown last.
        doc.findViewById(R.id.export).performClick(); // asks the server for the member's status first
        Dialog[] dialog = {null};
        until(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.export_pdf) != null);
        return dialog[0];
    }

    /** Lets the pages' filters and saves (background work) finish. */
    private static void settle() {
        // Idling runs the main looper's queued work, and the real sleep between two idles gives
        // background threads time to post their results, which the second idle then runs.
        idleFor(1000);
        sleep(500);
        idleFor(1000);
    }

    /**
     * The 1.2 margin tells a 480 by 640 crop (640 > 576) from a square, while the square test
     * accepts sides within a tenth of the width, e.g. 700 by 690.
     */
    private static boolean portrait(Bitmap b) { return b.getHeight() > b.getWidth() * 1.2; }
    private static boolean landscape(Bitmap b) { return b.getWidth() > b.getHeight() * 1.2; }
    private static boolean square(Bitmap b) { return Math.abs(b.getWidth() - b.getHeight()) < b.getWidth() / 10; }

    @Test
    public void cameraAndAlbumPagesEditedAndExportedInOrder() throws Exception {
        UserInfo user = signIn(true);
        CameraActivity camera = cameraFromHome(R.id.ll_scan_doc, "SCAN_DOC");
        camera.findViewById(R.id.multiply).performClick();
        shoot(camera, sheet("red", 600, 800, Color.RED));
        // The mutable button's label counts the pages taken so far, so the 1 here and the 2 after
        // the album pick show each page was accepted.
        until(() -> "完成(1)".equals(text(camera, R.id.mutable)));
        assertNull(next());

        // The second page from the album: the picker answers a content uri.
        byte[] blue = Files.readAllBytes(Paths.get(sheet("blue", 800, 600, Color.BLUE)));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picker answer is a content uri the resolver serves from the blue sheet's bytes, so
        // the app reads it as it would a real gallery item.
        shadowOf(camera.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(blue));
        // The same wait as in shoot, taken before the album tap.
        sleep(450);
        camera.findViewById(R.id.album).performClick();
        answer(camera, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("完成(2)", text(camera, R.id.mutable));

        camera.findViewById(R.id.mutable).performClick();
        ImageCropActivity crop = open(ImageCropActivity.class, started(ImageCropActivity.class));
        assertEquals("1/2", text(crop, R.id.page));
        crop.findViewById(R.id.done).performClick();
        Intent docIntent = started(ScanDocResultActivity.class);
        String[] pages = GsonUtils.fromJson(docIntent.getStringExtra("path"), String[].class);
        assertEquals(2, pages.length);
        Bitmap first = BitmapFactory.decodeFile(pages[0]), second = BitmapFactory.decodeFile(pages[1]);
        assertTrue(portrait(first) && share(first, Color.RED) > 0.8);
        // The blue sheet was 800 by 600, so it must come out landscape, while the red 600 by 800
        // stays portrait, showing the crop keeps each page's own shape.
        assertTrue(landscape(second) && share(second, Color.BLUE) > 0.8);

        ScanDocResultActivity doc = open(ScanDocResultActivity.class, docIntent);
        assertEquals("1/2", text(doc, R.id.page));
        // Add a third page with the single-shot camera.
        doc.findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(doc).peekNextStartedActivityForResult();
        // The single-shot camera is built from the intent the result screen asked to start, so it
        // gets the same extras the app passes.
        SingleCameraActivity single = Robolectric.buildActivity(SingleCameraActivity.class, add.intent).setup().get();
        shoot(single, sheet("green", 700, 700, Color.GREEN));
        until(single::isFinishing); // the picture is written in the background
        // The camera's own result code and intent are handed back to the result screen, as the
        // framework would after the camera finishes.
        answer(doc, SingleCameraActivity.class.getName(), shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        assertEquals("1/3", text(doc, R.id.page));
        // Delete the album page, turn the first page, grey the last.
        doc.findViewById(R.id.next).performClick();
        doc.findViewById(R.id.delete).performClick();
        assertEquals("1/2", text(doc, R.id.page));
        doc.findViewById(R.id.turn_over).performClick();
        doc.findViewById(R.id.next).performClick();
        RecyclerView effects = doc.findViewById(R.id.enhance);
        // Child 4 of the effect list is the fifth effect, the grey one; tapping the row runs its
        // filter in the background, hence settle.
        effects.getChildAt(4).performClick(); // 灰度
        settle();
        // Sort: drag the second page before the first.
        doc.findViewById(R.id.sort).performClick();
        ShadowActivity.IntentForResult sortRequest = shadowOf(doc).peekNextStartedActivityForResult();
        ImageSortActivity sort = Robolectric.buildActivity(ImageSortActivity.class, sortRequest.intent).setup().get();
        idleFor(200);
        RecyclerView rows = sort.findViewById(R.id.recycler_view);
        // ItemTouchHelper adds itself to the list as an item decoration, so decoration 0 is the
        // helper the sort screen attached and its private callback is read from it.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback"); // the drag handler the screen attached
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(rows.getItemDecorationAt(0));
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        // Moving the row at position 1 onto position 0 swaps the two pages, so the grey square
        // comes first and the turned red page second.
        drag.onMove(rows, row, rows.findViewHolderForAdapterPosition(0));
        // clearView is what RecyclerView calls when a drag is released, so any work the screen
        // does on drop runs as well.
        drag.clearView(rows, row);
        sort.findViewById(R.id.tv_option).performClick();
        answer(doc, ImageSortActivity.class.getName(), shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        settle();

        // A blank name is refused; the zip holds the grey square, then the turned red page.
        Dialog dialog = exportDialog(doc);
        EditText name = dialog.findViewById(R.id.et_name);
        // A single space must count as blank: the toast must show and the dialog must stay open.
        name.setText(" ");
        dialog.findViewById(R.id.export_img).performClick();
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("合同");
        dialog.findViewById(R.id.export_img).performClick();
        until(() -> records(user.getId(), "SCAN_DOC").stream().anyMatch(f -> "合同".equals(f.getName()))); // stored under the new name
        List<Bitmap> zipped = new ArrayList<>();
        // Entries are decoded in zip order, so the list order is the page order the checks below
        // rely on.
        try (ZipInputStream zip = new ZipInputStream(shared(started()))) {
            while (zip.getNextEntry() != null) zipped.add(BitmapFactory.decodeStream(zip));
        }
        assertEquals(2, zipped.size());
        Bitmap grey = zipped.get(0), turned = zipped.get(1);
        assertTrue(square(grey) && share(grey, Color.GREEN) < 0.05);
        int c = grey.getPixel(grey.getWidth() / 2, grey.getHeight() / 2);
        // After greying, the green sheet must be nearly gone, and its centre pixel must have its
        // three channels within 16 of each other, i.e. a grey tone.
        assertTrue(Math.abs(Color.red(c) - Color.green(c)) < 16 && Math.abs(Color.green(c) - Color.blue(c)) < 16);
        // Turning the 480 by 640 red page swaps its sides, so it must now be landscape while still
        // mostly red.
        assertTrue(landscape(turned) && share(turned, Color.RED) > 0.8);

        // The PDF has the same pages in the same order.
        exportDialog(doc).findViewById(R.id.export_pdf).performClick();
        try (PDDocument pdf = Loader.loadPDF(shared(started()).readAllBytes())) {
            assertEquals(2, pdf.getNumberOfPages());
            // Each PDF page's media box must match the matching zipped image's size within one
            // unit, tying the PDF pages to the same two images.
            assertEquals(grey.getWidth(), pdf.getPage(0).getMediaBox().getWidth(), 1);
            assertEquals(grey.getHeight(), pdf.getPage(0).getMediaBox().getHeight(), 1);
            assertEquals(turned.getWidth(), pdf.getPage(1).getMediaBox().getWidth(), 1);
            assertEquals(turned.getHeight(), pdf.getPage(1).getMediaBox().getHeight(), 1);
            PDResources resources = pdf.getPage(1).getResources();
            // The first image resource on page 2 is decoded, and its centre must be red (red above
            // 200, green and blue below 60), confirming the turned page comes second.
            BufferedImage image = ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getImage();
            int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
            assertTrue((rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) < 60 && (rgb & 0xff) < 60); // red
        }

        exportDialog(doc).findViewById(R.id.export_album).performClick();
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        List<FileWithType> saved = records(user.getId(), "SCAN_DOC");
        // Three exports and a rename still leave a single stored record, now holding the new name
        // and the two remaining pages.
        assertEquals(1, saved.size());
        assertEquals("合同", text(doc, R.id.tv_name));
        assertEquals(2, GsonUtils.fromJson(saved.get(0).getPath(), String[].class).length);

        // Cropped with no corner dragged, the page gives back the frame it cropped with, and the next crop opens on it.
        doc.findViewById(R.id.crop).performClick();
        // The crop screen is built from the intent the result screen asked to start, which carries
        // the current page's frame.
        SimpleCropActivity recrop = Robolectric.buildActivity(SimpleCropActivity.class,
                shadowOf(doc).peekNextStartedActivityForResult().intent).setup().get();
        recrop.findViewById(R.id.done).performClick();
        until(recrop::isFinishing);
        String frame = shadowOf(recrop).getResultIntent().getStringExtra("point");
        // Tapping done with no corner moved must still return a frame of four points.
        assertEquals(4, GsonUtils.fromJson(frame, Point[].class).length);
        answer(doc, SimpleCropActivity.class.getName(), shadowOf(recrop).getResultCode(), shadowOf(recrop).getResultIntent());
        doc.findViewById(R.id.crop).performClick();
        // The second crop request must carry the same frame string the first crop returned,
        // showing the page stored it.
        assertEquals(frame, shadowOf(doc).peekNextStartedActivityForResult().intent.getStringExtra("point"));
    }

    @Test
    public void emptySelectionRefused() {
        signIn(true);
        CameraActivity camera = cameraFromHome(R.id.ll_scan_doc, "SCAN_DOC");
        camera.findViewById(R.id.multiply).performClick();
        // The shutter shows the done button at once; this shot fails (no picture), so nothing is selected.
        shoot(camera, "/nonexistent.jpg");
        assertEquals(View.VISIBLE, camera.findViewById(R.id.mutable).getVisibility());
        camera.findViewById(R.id.mutable).performClick();
        assertEquals("请先拍摄照片", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }
}
