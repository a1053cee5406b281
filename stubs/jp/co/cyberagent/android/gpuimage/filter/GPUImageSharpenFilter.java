// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): the sharpen filter, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

/**
 * centre * (1 + 4 * sharpness) - (left + right + top + bottom) * sharpness, per channel, with the
 * image edge repeated; sharpness -4..4, 0 leaves the image as is.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private final float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void apply(int[] px, int w, int h) {
        if (sharpness == 0f) {
            return;
        }
        int[] src = px.clone();
        float centre = 1f + 4f * sharpness;
        for (int y = 0; y < h; y++) {
            int up = Math.max(y - 1, 0) * w, down = Math.min(y + 1, h - 1) * w, row = y * w;
            for (int x = 0; x < w; x++) {
                int l = src[row + Math.max(x - 1, 0)], r = src[row + Math.min(x + 1, w - 1)];
                int t = src[up + x], b = src[down + x], c = src[row + x];
                int out = c & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float edges = ((l >> shift) & 0xff) + ((r >> shift) & 0xff) + ((t >> shift) & 0xff) + ((b >> shift) & 0xff);
                    float v = ((c >> shift) & 0xff) * centre - edges * sharpness;
                    out |= clamp(v / 255f) << shift;
                }
                px[row + x] = out;
            }
        }
    }
}
