// Stand-in for Sceneform (com.google.ar.sceneform.rendering, not served): a material, plain (nothing is rendered), written from the app's callers.
package com.google.ar.sceneform.rendering;

public class Material {

    Material() {
    }
}
