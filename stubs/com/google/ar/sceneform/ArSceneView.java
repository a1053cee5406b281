// Stand-in for Sceneform (com.google.ar.sceneform, not served): the AR view, plain (draws no camera feed or models), holding the scene, written from the app's callers.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.View;

public class ArSceneView extends View {
    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }
}
