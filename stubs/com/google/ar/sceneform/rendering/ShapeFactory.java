// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): makes shape renderables, plain (nothing is rendered), written from the app's callers.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {

    private ShapeFactory() {
    }

    public static Renderable makeSphere(float radius, Vector3 center, Material material) {
        return new Renderable();
    }

    public static Renderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new Renderable();
    }
}
