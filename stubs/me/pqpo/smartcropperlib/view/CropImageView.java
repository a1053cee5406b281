// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib, not served): an ImageView with four draggable crop points and a real perspective crop, written from the app's callers.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

/** Points are in bitmap pixels, ordered left-top, right-top, right-bottom, left-bottom. */
public class CropImageView extends ImageView {

    public interface OnPointMoveListener {
        void onPointMove(Point[] points);
    }

    private Point[] cropPoints;
    private boolean autoScanEnable = true;
    private boolean showPoint = true;
    private int maskAlpha = 86;
    private OnPointMoveListener onPointMoveListener;
    private int dragging = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * Unlike SmartCropper's view, which reads its own civ_ layout attributes such as line colour,
     * mask alpha and magnifier, this stub hands attrs only to ImageView and ignores those
     * settings.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageToCrop(Bitmap bmp) {
        setImageBitmap(bmp);
        setCropPoints(getAutoCropPoints(bmp));
    }

    /** Scanned corners when auto scan is on, else the whole image. */
    public Point[] getAutoCropPoints(Bitmap bmp) {
        return autoScanEnable ? SmartCropper.scan(bmp) : fullPoints(bmp);
    }

    public void setAutoScanEnable(boolean autoScanEnable) {
        this.autoScanEnable = autoScanEnable;
    }

    public void setMaskAlpha(int maskAlpha) {
        this.maskAlpha = Math.max(0, Math.min(255, maskAlpha));
        invalidate();
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        invalidate();
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setFullImgCrop() {
        Bitmap bmp = getBitmap();
        if (bmp != null) {
            setCropPoints(fullPoints(bmp));
        }
    }

    public void setOnPointMoveListener(OnPointMoveListener listener) {
        onPointMoveListener = listener;
    }

    public Bitmap crop() {
        return crop(getBitmap(), cropPoints);
    }

    /**
     * Maps the quadrilateral onto an upright rectangle as wide as its longer top/bottom side and as
     * tall as its longer left/right side. Null when the bitmap or a point is missing.
     */
    public Bitmap crop(Bitmap srcBmp, Point[] points) {
        if (srcBmp == null || points == null || points.length < 4) return null;
        for (Point p : points) {
            if (p == null) return null;
        }
        int w = (int) Math.max(dist(points[0], points[1]), dist(points[3], points[2]));
        int h = (int) Math.max(dist(points[0], points[3]), dist(points[1], points[2]));
        if (w <= 0 || h <= 0) return null;
        float[] src = {points[0].x, points[0].y, points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y};
        float[] dst = {0, 0, w, 0, w, h, 0, h};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(srcBmp, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] v = viewPoints();
        if (v == null) return;
        Path quad = new Path();
        quad.moveTo(v[0], v[1]);
        for (int i = 2; i < 8; i += 2) quad.lineTo(v[i], v[i + 1]);
        quad.close();
        if (maskAlpha > 0) {
            Path mask = new Path();
            mask.setFillType(Path.FillType.EVEN_ODD);
            mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mask.addPath(quad);
            maskPaint.setColor(Color.argb(maskAlpha, 0, 0, 0));
            canvas.drawPath(mask, maskPaint);
        }
        canvas.drawPath(quad, linePaint);
        if (showPoint) {
            for (int i = 0; i < 8; i += 2) canvas.drawCircle(v[i], v[i + 1], 12f, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] v = viewPoints();
        if (v == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float nearest = 60f * getResources().getDisplayMetrics().density;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(event.getX() - v[i * 2], event.getY() - v[i * 2 + 1]);
                    if (d < nearest) {
                        nearest = d;
                        dragging = i;
                    }
                }
                return dragging >= 0;
            // This stub moves only the dragged corner and draws no magnifier, whereas
            // SmartCropper's view shows a magnifier while a point is dragged.
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(p);
                Bitmap bmp = getBitmap();
                cropPoints[dragging] = new Point(
                        Math.max(0, Math.min(bmp.getWidth(), Math.round(p[0]))),
                        Math.max(0, Math.min(bmp.getHeight(), Math.round(p[1]))));
                invalidate();
                if (onPointMoveListener != null) onPointMoveListener.onPointMove(cropPoints);
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    /** The points in view coordinates, or null when there is no image or no full set of points. */
    private float[] viewPoints() {
        if (getBitmap() == null || cropPoints == null || cropPoints.length < 4) return null;
        float[] v = new float[8];
        for (int i = 0; i < 4; i++) {
            if (cropPoints[i] == null) return null;
            v[i * 2] = cropPoints[i].x;
            v[i * 2 + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(v);
        for (int i = 0; i < 8; i += 2) {
            v[i] += getPaddingLeft();
            v[i + 1] += getPaddingTop();
        }
        return v;
    }

    private Bitmap getBitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static Point[] fullPoints(Bitmap bmp) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
