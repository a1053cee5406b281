// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): something a node shows, plain (nothing is rendered), written from the app's callers.
package com.google.ar.sceneform.rendering;

public class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
