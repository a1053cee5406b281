// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): makes materials, already complete, so callbacks run at once, written from the app's callers.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {

    private MaterialFactory() {
    }

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return CompletableFuture.completedFuture(new Material());
    }
}
