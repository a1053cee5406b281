// Stand-in for Sceneform (com.google.ar.sceneform, not served): a frame's timing, written from the app's callers.
package com.google.ar.sceneform;

public class FrameTime {
}
