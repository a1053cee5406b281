// Stand-in for Sceneform (com.google.ar.sceneform, not served): the scene graph's parent type, written from the app's callers.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    private final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void addChild(Node child) {
        if (child.parent == this) return;
        if (child.parent != null) child.parent.removeChild(child);
        children.add(child);
        child.parent = this;
    }

    public final void removeChild(Node child) {
        if (children.remove(child)) child.parent = null;
    }
}
