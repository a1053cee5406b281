// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the saturation filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/** Mixes the pixel's luminance grey with its colour: saturation 0 is grey, 1 as is, 2 doubled. */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private final float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected float[] filterPixel(float r, float g, float b) {
        float l = GPUImageGrayscaleFilter.luminance(r, g, b);
        return new float[]{l + (r - l) * saturation, l + (g - l) * saturation, l + (b - l) * saturation};
    }
}
