/*
 * Covers the Doc tab's saved scans under Robolectric: sorting, rename, share, open and delete from
 * the list, search by name, and the batch-edit screen's export and delete. setUp signs in a new
 * user and stores two scans, Alpha with one page and then Beta with two, and every test starts
 * from those rows. docTab, dialog and zipEntries are shared steps: open the Doc tab, take the
 * dialog on screen, and read the names inside a shared zip. Deletion is checked in the store as a
 * row whose status is 1; the row itself stays.
 */
package com.ixdeto.tools.pocketscanner.docs;

import static com.ixdeto.tools.pocketscanner.Steps.*;
import static com.ixdeto.tools.pocketscanner.docs.Docs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.doc.DocEditActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ScanDocResultActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ixdeto.tools.pocketscanner.ui.search.SearchActivity;
import com.ql.recovery.bean.UserInfo;
import com.ql.recovery.manager.DataManager;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 16, the documents: the Doc tab's list (sort, rename, share, delete), search, and batch edit. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private UserInfo user;
    /**
     * Row ids that saveScan returned, kept so that findById can read the same rows back after a
     * rename or delete.
     */
    private long alpha, beta;

    @Before
    public void setUp() throws Exception {
        TestServer.ensure();
        forgetFileProviderRoots();
        DataManager.INSTANCE.clearUser();
        user = signIn(false);
        alpha = saveScan("Alpha", picture("a1.jpg", 60, 80));
        // Keeps the two saves at least 5 ms apart, so they never fall in the same millisecond and
        // the newest-first order has no tie.
        Thread.sleep(5);
        beta = saveScan("Beta", picture("b1.jpg", 60, 80), picture("b2.jpg", 60, 80));
    }

    private static MainActivity docTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second bottom tab is the Doc tab, which holds rc_doc.
        main.findViewById(R.id.second).performClick();
        return main;
    }

    private static Dialog dialog() {
        // getLatestDialog also answers a dialog that was closed earlier, so checking isShowing
        // makes sure the click really opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<String> zipEntries(Intent chooser) throws Exception {
        // The share has to be a chooser wrapping ACTION_SEND; the zip is the stream the send
        // carries.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        List<String> names = new java.util.ArrayList<>();
        // The Uri is read through the content resolver, as a receiving app would read it, and the
        // entry names are kept in archive order.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
                ZipInputStream zip = new ZipInputStream(in)) {
            for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null; ) names.add(e.getName());
        }
        return names;
    }

    @Test
    public void docTabSortsRenamesSharesAndDeletes() throws Exception {
        MainActivity main = docTab();
        RecyclerView list = main.findViewById(R.id.rc_doc);
        untilShown(list, "Beta", "Alpha"); // newest first

        main.findViewById(R.id.iv_sort_mode).performClick();
        // name_asc sorts by name ascending: Alpha before Beta.
        dialog().findViewById(R.id.name_asc).performClick();
        untilShown(list, "Alpha", "Beta");

        // Rename the first row: a blank name is refused and the dialog stays; a real one is stored and shown.
        list.getChildAt(0).findViewById(R.id.rename).performClick();
        // The rename dialog must open with the row's current name filled in.
        Dialog rename = dialog();
        EditText field = rename.findViewById(R.id.et_album_name);
        assertEquals("Alpha", field.getText().toString());
        field.setText("  ");
        rename.findViewById(R.id.btn_task).performClick();
        // A name of only spaces counts as blank, so the dialog stays open.
        assertTrue("a blank name is refused", rename.isShowing());
        field.setText("Gamma");
        rename.findViewById(R.id.btn_task).performClick();
        assertFalse(rename.isShowing());
        // The new name reaches the store asynchronously, so the test waits for the row to change.
        until(() -> "Gamma".equals(store(dao -> dao.findById(alpha)).getName()));
        untilShown(list, "Beta", "Gamma"); // reloaded, newest first

        // Share the two-page scan from its row menu: a chooser with a zip of both pages.
        int b = names(list).indexOf("Beta");
        // The row's index is looked up by name, since the order depends on the sort last chosen.
        list.getChildAt(b).findViewById(R.id.more).performClick();
        dialog().findViewById(R.id.export).performClick();
        // Exactly both pages of Beta, b1 then b2, and nothing from Alpha.
        assertEquals(List.of("b1.jpg", "b2.jpg"), zipEntries(started()));

        // Open it: a scan opens in the scan editor with its pages.
        list.getChildAt(names(list).indexOf("Beta")).findViewById(R.id.content).performClick();
        Intent open = started();
        assertEquals(ScanDocResultActivity.class.getName(), open.getComponent().getClassName());
        // The scan editor gets Beta's row id; 0 is the default, so an id that was not passed
        // fails.
        assertEquals(beta, open.getLongExtra("file_id", 0));
        // The path extra names Beta's second page.
        assertTrue(open.getStringExtra("path").contains("b2.jpg"));

        // Delete it: confirmed, gone from the list and from the user's documents.
        list.getChildAt(names(list).indexOf("Beta")).findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.btn_task).performClick();
        untilShown(list, "Gamma");
        // Deletion keeps the row and sets its status to 1.
        assertEquals(Integer.valueOf(1), store(dao -> dao.findById(beta)).getStatus());
        main.findViewById(R.id.include_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("Beta"); // the search leaves it out too
        // Search must leave a deleted document out, so searching its name shows only the no-data
        // panel.
        until(() -> search.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsTheUsersDocumentsByName() {
        MainActivity main = docTab();
        main.findViewById(R.id.include_search).performClick();
        Intent intent = started();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rc_search_result);

        // Lowercase "alp" finds "Alpha", so the search ignores case.
        field.setText("alp"); // LIKE ignores case
        untilShown(results, "Alpha");
        // "et" occurs inside "Beta" and not in "Alpha", so the match is on any part of the name.
        field.setText("et");
        untilShown(results, "Beta");
        field.setText("zzz");
        until(() -> search.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
        // With no match, the results list is hidden and not just empty.
        assertEquals(View.GONE, results.getVisibility());

        // Another user finds none of these documents.
        search.findViewById(R.id.iv_delete).performClick();
        // The clear button resets the search, which hides the no-data panel.
        assertEquals(View.GONE, search.findViewById(R.id.include_no_data).getVisibility());
        DataManager.INSTANCE.clearUser();
        signIn(false);
        field.setText("Alpha");
        // The second user's search finds nothing, though the same names are stored for the first
        // user.
        until(() -> search.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
        // The list may still hold the old rows while it is hidden, so either an empty list or a
        // hidden one counts.
        assertTrue(names(results).isEmpty() || results.getVisibility() == View.GONE);
    }

    @Test
    public void batchEditExportsAndDeletesTheSelection() throws Exception {
        MainActivity main = docTab();
        main.findViewById(R.id.iv_edit_mode).performClick();
        Intent intent = started();
        assertEquals(DocEditActivity.class.getName(), intent.getComponent().getClassName());
        // The edit screen opens in the "EDIT" mode.
        assertEquals("EDIT", intent.getStringExtra("mode"));
        DocEditActivity edit = Robolectric.buildActivity(DocEditActivity.class, intent).setup().get();
        RecyclerView list = edit.findViewById(R.id.recycler_view);
        // Both of the user's scans load into the edit list.
        until(() -> names(list).size() == 2);

        // Nothing selected: export is refused, no chooser.
        edit.findViewById(R.id.export).performClick();
        // Export with nothing selected launches nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        list.getChildAt(0).findViewById(R.id.check).performClick(); // one ticked, then "select all" selects both
        edit.findViewById(R.id.tv_option).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.fl_menu).getVisibility());
        edit.findViewById(R.id.export).performClick();
        List<String> zipped = zipEntries(started());
        // Three entries: the one page of Alpha plus the two of Beta.
        assertEquals(3, zipped.size()); // the pages of both scans
        assertTrue(zipped.containsAll(List.of("a1.jpg", "b1.jpg", "b2.jpg")));

        edit.findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.btn_task).performClick();
        until(() -> edit.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
        // Deletion from batch edit marks every row with status 1 and deletes none.
        assertTrue(store(dao -> dao.getAll(user.getId())).stream().allMatch(f -> f.getStatus() == 1)); // marked deleted
        assertEquals(View.GONE, edit.findViewById(R.id.fl_menu).getVisibility());
        // With every row deleted, select-all has nothing to select, so the action menu stays
        // hidden.
        edit.findViewById(R.id.tv_option).performClick(); // the deleted documents can't be selected again
        assertEquals(View.GONE, edit.findViewById(R.id.fl_menu).getVisibility());
    }
}
