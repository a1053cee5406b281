// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the base filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * The identity filter. Subclasses do their shader's work per pixel on ARGB ints; each pass clamps
 * to 0..255, as a pass into an 8-bit framebuffer does.
 */
public class GPUImageFilter {

    /** Filters {@code px} (width w, height h, ARGB) in place. */
    public void apply(int[] px, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float r = ((c >> 16) & 0xff) / 255f, g = ((c >> 8) & 0xff) / 255f, b = (c & 0xff) / 255f;
            float[] rgb = filterPixel(r, g, b);
            px[i] = (c & 0xff000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        }
    }

    /** One pixel's colour, each channel 0..1. */
    protected float[] filterPixel(float r, float g, float b) {
        return new float[]{r, g, b};
    }

    protected static int clamp(float v) {
        int i = Math.round(v * 255f);
        return i < 0 ? 0 : Math.min(i, 255);
    }
}
