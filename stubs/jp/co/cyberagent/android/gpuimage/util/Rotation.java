// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the Rotation enum, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    /** The angle in degrees: 0, 90, 180 or 270. */
    public int asInt() {
        switch (this) {
            case ROTATION_90: return 90;
            case ROTATION_180: return 180;
            case ROTATION_270: return 270;
            default: return 0;
        }
    }
}
