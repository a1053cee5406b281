/*
 * Opens each AR tool from the home grid the TestServer supplies, taps points into the AR scene
 * view, and checks the scene's nodes and the texts of its label renderables. The expected lengths
 * follow from the tap coordinates, with one pixel counted as one millimetre. Undo (UI_Last) and
 * the unit dialog are checked against the same scene. The main looper is idled after each action,
 * so work posted by a tap or click has run before the scene is read.
 */
package com.ixdeto.tools.pocketscanner.ar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.TestServer;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.ar.ARDistanceActivity;
import com.ixdeto.tools.pocketscanner.ui.ar.ARSquareActivity;
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: the AR tools of the home grid. The AR view's stand-in maps a tap at (x, y) to the floor point
 * ((x - w/2) / 1000, -1, (y - h/2) / 1000) m, so one pixel is one millimetre between taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class ArMeasureTest {
    /**
     * The home grid's entries come from the server, so the server must be running before the main
     * screen opens.
     */
    @Before
    public void server() {
        TestServer.ensure();
    }

    @Test
    public void distanceInChosenUnitAndUndo() {
        AppCompatActivity ar = openFromHome("AR测距", ARDistanceActivity.class);
        View sceneView = sceneView(ar);
        TextView result = ar.findViewById(R.id.ar_text);

        // Undo with no points only shows a toast.
        ar.findViewById(R.id.UI_Last).performClick();
        idle();
        assertEquals("没有操作记录", ShadowToast.getTextOfLatestToast());

        tap(sceneView, 20, 20);
        // Each accepted tap adds one node to the scene.
        assertEquals(1, scene(ar).getChildren().size());
        ar.findViewById(R.id.UI_Last).performClick();
        assertEquals(0, scene(ar).getChildren().size());

        tap(sceneView, 20, 20);
        tap(sceneView, 320, 420); // 300 mm and 400 mm apart: 0.5 m
        // sqrt(300² + 400²) = 500 mm, which shows as 50.0cm in the default unit; a single label
        // node holds the same text.
        assertEquals("测距长度为：50.0cm", result.getText().toString());
        assertEquals(List.of("50.0cm"), labels(scene(ar)));
        tap(sceneView, 20, 300); // a third point is refused
        assertEquals("测距长度为：50.0cm", result.getText().toString());

        chooseUnit(ar, R.id.unit_in);

        // Undo after the unit change removes the second point and its label, leaving only the
        // first point's node.
        ar.findViewById(R.id.UI_Last).performClick();
        assertEquals(1, scene(ar).getChildren().size());
        assertEquals(List.of(), labels(scene(ar)));
        tap(sceneView, 20, 274); // 254 mm from the first point: 10 inches
        assertEquals("测距长度为：10.0inch", result.getText().toString());
        assertEquals(List.of("10.0inch"), labels(scene(ar)));
    }

    @Test
    public void areaLabelsEachSegment() {
        AppCompatActivity ar = openFromHome("AR面积", ARSquareActivity.class);
        View sceneView = sceneView(ar);

        tap(sceneView, 20, 20);
        tap(sceneView, 320, 20);
        tap(sceneView, 320, 220);
        // One label per segment: (20,20) to (320,20) is 300 mm and (320,20) to (320,220) is 200
        // mm. The area tool writes the unit in capitals.
        assertEquals(List.of("30.0CM", "20.0CM"), labels(scene(ar)));

        ar.findViewById(R.id.UI_Last).performClick();
        // Undo drops the last point together with its segment's label.
        assertEquals(List.of("30.0CM"), labels(scene(ar)));

        chooseUnit(ar, R.id.unit_m);
        tap(sceneView, 320, 320); // 300 mm on from the second point
        // The earlier label keeps its unit, and only the new segment uses metres: 300 mm becomes
        // 0.3M.
        assertEquals(List.of("30.0CM", "0.3M"), labels(scene(ar)));
    }

    /** Picks the unit in the settings dialog and confirms it; the dialog closes. */
    private static void chooseUnit(AppCompatActivity ar, int unit) {
        ar.findViewById(R.id.ar_setting).performClick();
        idle();
        Dialog setting = ShadowDialog.getLatestDialog();
        setting.findViewById(unit).performClick();
        // The chosen unit takes effect only through confirm, which also closes the dialog.
        setting.findViewById(R.id.confirm).performClick();
        idle();
        assertFalse(setting.isShowing());
    }

    /** Opens the home page, waits for the server's tool grid and clicks the entry named {@code name}. */
    private AppCompatActivity openFromHome(String name, Class<? extends Activity> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.menu);
        View item = null;
        // Polls for up to five seconds of real time, idling the looper on each pass, because the
        // grid fills only after the server answers. If several entries match, the last one is
        // taken.
        for (long end = System.currentTimeMillis() + 5000; item == null && System.currentTimeMillis() < end; ) {
            idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView label = menu.getChildAt(i).findViewById(R.id.name);
                // contentEquals compares the label's CharSequence character by character, whatever
                // its concrete type.
                if (name.contentEquals(label.getText())) item = menu.getChildAt(i);
            }
            if (item == null) SystemClock.sleep(50);
        }
        assertNotNull("home grid has " + name, item);
        item.performClick();
        idle();
        // The click must have started the tool's activity by the time the looper is idle.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        AppCompatActivity ar = (AppCompatActivity) Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return ar;
    }

    private static ArSceneView sceneView(AppCompatActivity ar) {
        return ((ArFragment) ar.getSupportFragmentManager().findFragmentById(R.id.UIArSceneView)).getArSceneView();
    }

    private static NodeParent scene(AppCompatActivity ar) {
        return sceneView(ar).getScene();
    }

    /**
     * DOWN and UP at the same point, 50 ms apart in event time, then the looper is idled so the
     * handlers' posted work has run.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The texts of the label renderables hanging in the scene, depth first. */
    private static List<String> labels(NodeParent parent) {
        // Each ViewRenderable's view is cast to TextView, so a label holding another kind of view
        // fails the test. A parent's label comes before the labels of its children.
        List<String> out = new ArrayList<>();
        for (Node node : parent.getChildren()) {
            if (node.getRenderable() instanceof ViewRenderable) {
                out.add(((TextView) ((ViewRenderable) node.getRenderable()).getView()).getText().toString());
            }
            out.addAll(labels(node));
        }
        return out;
    }

    /**
     * Runs what is due on the main looper without moving its clock, unlike Steps.idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
