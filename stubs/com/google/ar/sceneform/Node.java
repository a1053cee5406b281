// Stand-in for Sceneform (com.google.ar.sceneform, not served): a scene-graph node with real transforms and no rendering, written from the app's callers.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/** Position and rotation relative to the parent node; the scene is the world origin. */
public class Node extends NodeParent {
    NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Renderable renderable;

    public void setParent(NodeParent parent) {
        if (parent != null) {
            parent.addChild(this);
        } else if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    /** The scene this node hangs in, or null. */
    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) p = ((Node) p).parent;
        return (Scene) p;
    }

    public Vector3 getLocalPosition() {
        return localPosition;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position.x, position.y, position.z);
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public Vector3 getWorldPosition() {
        if (!(parent instanceof Node)) return localPosition;
        Node p = (Node) parent;
        return Vector3.add(Quaternion.rotateVector(p.getWorldRotation(), localPosition), p.getWorldPosition());
    }

    public void setWorldPosition(Vector3 position) {
        if (!(parent instanceof Node)) {
            setLocalPosition(position);
            return;
        }
        Node p = (Node) parent;
        setLocalPosition(Quaternion.rotateVector(p.getWorldRotation().inverted(), Vector3.subtract(position, p.getWorldPosition())));
    }

    public Quaternion getWorldRotation() {
        if (!(parent instanceof Node)) return localRotation;
        return Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        if (!(parent instanceof Node)) {
            setLocalRotation(rotation);
            return;
        }
        setLocalRotation(Quaternion.multiply(((Node) parent).getWorldRotation().inverted(), rotation));
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    /** Called once a frame by a renderer; the stand-in draws no frames. */
    public void onUpdate(FrameTime frameTime) {
    }
}
