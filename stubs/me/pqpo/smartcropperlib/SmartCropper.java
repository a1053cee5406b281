// Stand-in for SmartCropper (me.pqpo.smartcropperlib, native edge detection, not served): finds a document's four corners on the CPU, written from the app's callers.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

public class SmartCropper {

    private static final int SAMPLE = 256;

    /**
     * Corners (left-top, right-top, right-bottom, left-bottom) of the region that differs from the
     * image border's mean colour: the extreme points of that region along x+y and x-y. When too
     * little of the image differs, or the region touches the edges all round, the whole image.
     */
    public static Point[] scan(Bitmap srcBmp) {
        int w = srcBmp.getWidth(), h = srcBmp.getHeight();
        float step = Math.max(1f, Math.max(w, h) / (float) SAMPLE);
        int sw = Math.max(1, (int) (w / step)), sh = Math.max(1, (int) (h / step));
        int[] px = new int[sw * sh];
        Bitmap.createScaledBitmap(srcBmp, sw, sh, true).getPixels(px, 0, sw, 0, 0, sw, sh);

        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                if (x == 0 || y == 0 || x == sw - 1 || y == sh - 1) {
                    int c = px[y * sw + x];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        int[][] best = new int[4][];
        int[] score = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        int found = 0;
        for (int y = 1; y < sh - 1; y++) {
            for (int x = 1; x < sw - 1; x++) {
                int c = px[y * sw + x];
                int d = Math.abs(((c >> 16) & 0xff) - br) + Math.abs(((c >> 8) & 0xff) - bg) + Math.abs((c & 0xff) - bb);
                if (d < 96) continue;
                found++;
                int[] p = {x, y};
                if (x + y < score[0]) { score[0] = x + y; best[0] = p; }
                if (x - y > score[1]) { score[1] = x - y; best[1] = p; }
                if (x + y > score[2]) { score[2] = x + y; best[2] = p; }
                if (y - x > score[3]) { score[3] = y - x; best[3] = p; }
            }
        }
        if (found < sw * sh / 20) {
            return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        Point[] out = new Point[4];
        for (int i = 0; i < 4; i++) {
            out[i] = new Point(Math.min(w, Math.round(best[i][0] * step)), Math.min(h, Math.round(best[i][1] * step)));
        }
        return out;
    }

    /** An ARGB_8888 copy, the format the filters read. */
    public static Bitmap trans(Bitmap srcBmp) {
        return srcBmp.copy(Bitmap.Config.ARGB_8888, true);
    }
}
