// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the contrast filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/** rgb = (rgb - 0.5) * contrast + 0.5; contrast 0..4, 1 leaves the image as is. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private final float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected float[] filterPixel(float r, float g, float b) {
        return new float[]{(r - 0.5f) * contrast + 0.5f, (g - 0.5f) * contrast + 0.5f, (b - 0.5f) * contrast + 0.5f};
    }
}
