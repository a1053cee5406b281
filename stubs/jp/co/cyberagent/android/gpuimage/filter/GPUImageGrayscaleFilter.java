// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the grayscale filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/** Each pixel becomes its luminance grey (weights 0.2125, 0.7154, 0.0721). */
public class GPUImageGrayscaleFilter extends GPUImageFilter {

    static float luminance(float r, float g, float b) {
        return r * 0.2125f + g * 0.7154f + b * 0.0721f;
    }

    @Override
    protected float[] filterPixel(float r, float g, float b) {
        float l = luminance(r, g, b);
        return new float[]{l, l, l};
    }
}
