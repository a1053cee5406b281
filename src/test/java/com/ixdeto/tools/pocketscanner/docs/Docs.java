package com.ixdeto.tools.pocketscanner.docs;

import static com.ixdeto.tools.pocketscanner.Steps.until;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.Steps;
import com.ixdeto.tools.pocketscanner.model.dao.FileDao;
import com.ixdeto.tools.pocketscanner.model.db.AppDatabase;
import com.ixdeto.tools.pocketscanner.ui.image.ImageViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.Executors;
import java.util.function.Function;
import kotlin.Unit;
import org.robolectric.RuntimeEnvironment;

/** The document tests' pictures, saved scans, the Room store and the lists. */
final class Docs {
    private Docs() {}

    /** A picture file of the given size: a white page with a red block in its middle. */
    static File picture(String name, int w, int h) {
        return Steps.picture(name, w, h, canvas -> {
            Paint red = new Paint();
            red.setColor(Color.RED);
            canvas.drawRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f, red);
        });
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
