// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage, OpenGL): a filter group, computed on the CPU, written from the app's callers.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

/** Runs its filters in the order they were added, each on the previous one's output. */
public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter aFilter) {
        if (aFilter != null) {
            filters.add(aFilter);
        }
    }

    @Override
    public void apply(int[] px, int w, int h) {
        for (GPUImageFilter f : filters) {
            f.apply(px, w, h);
        }
    }
}
