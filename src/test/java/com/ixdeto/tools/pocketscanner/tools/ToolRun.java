package com.ixdeto.tools.pocketscanner.tools;

import static com.ixdeto.tools.pocketscanner.Steps.*;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.Steps;
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity;
import com.ixdeto.tools.pocketscanner.ui.image.ImageCropActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import com.ql.recovery.bean.FileWithType;
import com.ql.recovery.config.Config;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The recognition tools' tests: the test picture and the steps from the home page to a job's result. */
final class ToolRun {
    private ToolRun() {}

    /** A 600x800 JPEG: white, the text in large black letters near the top, then black circles; the camera hands it over. */
    static String picture(String text, int circles) throws IOException {
        String name = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir()).getName();
        String path = Steps.picture(name, 600, 800, canvas -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            if (text != null) {
                paint.setTextSize(80);
                canvas.drawText(text, 60, 220, paint);
            }
            for (int i = 0; i < circles; i++) canvas.drawCircle(90 + (i % 4) * 140, 420 + (i / 4) * 140, 45, paint);
        }).getAbsolutePath();
        System.setProperty("scanner.camera.picture", path);
        return path;
    }

    /** Clicks a home page tool button; answers the camera intent the app starts. */
    static Intent home(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(100);
        drain();
        main.findViewById(button).performClick();
        return started(CameraActivity.class);
    }

    /** Takes the picture in the camera the intent opens; answers the crop screen's intent. */
    static Intent shoot(CameraActivity camera) {
        drain();
        camera.findViewById(R.id.take_photo).performClick();
        return started(ImageCropActivity.class);
    }

    /** The crop screen's intent as the camera builds it for one picture. */
    static Intent crop(String type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCropActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path_list", new ArrayList<>(List.of(path)));
        intent.putExtra("from", "auto");
        intent.putExtra("to", "zh");
        intent.putExtra("text_mode", "Print");
        intent.putExtra("recognize_type", "advanced_general");
        intent.putExtra("count_type", "ScanRound");
        return intent;
    }

    /** The user's stored records of a type, once the app's background save has written one. */
    static List<FileWithType> records(String type) {
        AtomicReference<List<FileWithType>> files = new AtomicReference<>();
        until(() -> {
            files.set(Steps.records(Config.USER_ID, type));
            return !files.get().isEmpty();
        });
        return files.get();
    }

    /** Clicks the crop screen's done; answers the intent of the screen the app opens next. */
    static Intent done(Intent cropIntent, Class<?> expected) {
        ImageCropActivity crop = open(ImageCropActivity.class, cropIntent);
        drain();
        crop.findViewById(R.id.done).performClick();
        return started(expected);
    }
}
