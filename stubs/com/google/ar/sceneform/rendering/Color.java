// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): a colour, written from the app's callers.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
