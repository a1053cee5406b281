// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): applies the filters to a Bitmap on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private Bitmap currentBitmap;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A new bitmap: the current image with the filter applied. */
    public Bitmap getBitmapWithFilterApplied() {
        int w = currentBitmap.getWidth(), h = currentBitmap.getHeight();
        int[] px = new int[w * h];
        currentBitmap.getPixels(px, 0, w, 0, 0, w, h);
        filter.apply(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
