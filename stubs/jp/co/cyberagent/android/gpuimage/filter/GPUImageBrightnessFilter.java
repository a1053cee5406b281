// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the brightness filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/** rgb = rgb + brightness; brightness -1..1, 0 leaves the image as is. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private final float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected float[] filterPixel(float r, float g, float b) {
        return new float[]{r + brightness, g + brightness, b + brightness};
    }
}
