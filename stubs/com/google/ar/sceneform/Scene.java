// Stand-in for Sceneform (com.google.ar.sceneform, not served): the scene, the root of the node graph, with a camera node at the origin, written from the app's callers.
package com.google.ar.sceneform;

public class Scene extends NodeParent {
    private final Node camera = new Node();

    public Node getCamera() {
        return camera;
    }
}
