/*
 * Draws a single-colour speech bubble: a rounded rectangle with a triangular pointer below it. The
 * outline is rebuilt from the current bounds on every draw, so the shape follows whatever size
 * setBounds gives it. Alpha and colour filter go straight to the shared paint.
 */
package com.ixdeto.tools.pocketscanner.ui.self;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {

    private Paint paint;
    private int backgroundColor;
    private int cornerRadiusPx;
    private int arrowWidthPx;
    private int arrowHeightPx;
    private Path path;
    /**
     * Horizontal offset of the arrow tip from the bounds centre; a positive value moves it right.
     */
    private int arrowPositionPx;

    /**
     * @param backgroundColor 背景颜色
     * @param cornerRadiusPx 圆角大小
     * @param arrowWidthPx 箭头尖端的宽度
     * @param arrowHeightPx 箭头的高度(指向与bounds底边的距离)
     * @param arrowPositionPx 箭头指向的中心相对bounds中心点的偏移量
     */
    public BubbleDrawable(int backgroundColor, int cornerRadiusPx, int arrowWidthPx, int arrowHeightPx, int arrowPositionPx) {
        this.backgroundColor = backgroundColor;
        this.cornerRadiusPx = cornerRadiusPx;
        this.arrowWidthPx = arrowWidthPx;
        this.arrowHeightPx = arrowHeightPx;
        this.arrowPositionPx = arrowPositionPx;

        this.paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        this.path = new Path();
    }




    @Override
    public void draw(Canvas canvas) {

        Rect bounds = getBounds();

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        // The path object is reused between draws, so it is cleared first or earlier outlines
        // would pile up.
        path.reset();


        // The rectangle stops arrowHeightPx above the bottom, leaving that strip for the arrow.
        RectF rectF = new RectF(left, top, right, bottom - arrowHeightPx);
        path.addRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW);

        // Example: bounds 0 to 200, position 20, width 16 gives centre 100, startX 112, tip 120,
        // endX 128; arrowWidthPx / 2 is integer division, so a width of 15 uses 7.
        float startX = ((left + right) / 2) + arrowPositionPx - arrowWidthPx / 2;
        float endX = ((left + right) / 2) + arrowPositionPx + arrowWidthPx / 2;

        // The triangle runs from the rectangle's bottom edge down to the tip at the bounds' bottom
        // and back; both sub-paths use one paint, so they fill as one shape.
        path.moveTo(startX, bottom - arrowHeightPx);
        path.lineTo(((left + right) / 2) + arrowPositionPx, bottom);
        path.lineTo(endX, bottom - arrowHeightPx);
        path.close();

        canvas.drawPath(path, paint);


    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Corners and the area beside the arrow stay transparent, hence TRANSLUCENT.
        return PixelFormat.TRANSLUCENT;
    }
}
