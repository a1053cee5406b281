/*
 * Shows a bitmap at its pixel size and draws a numbered filled circle over it for each Point in a
 * list. setBitmap sizes the view to the bitmap and redraws. setCirclePosition swaps in the point
 * list and redraws. onDraw paints the bitmap at the origin, then the circles in list order, and
 * the point coordinates are used directly as view pixels.
 */
package com.ixdeto.tools.pocketscanner.ui.self;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ql.recovery.bean.Point;
import com.ql.recovery.util.AppUtil;

import java.util.List;

public class CircleOnImage extends View {

    private Paint paint;
    private Paint textPaint; // 用于绘制文本的画笔
    private Bitmap bitmap;
    private List<Point> list;
    private float circleX, circleY;
    private float circleRadius = 50; // 圆点的半径
    /**
     * Fill for every circle; onDraw sets it on the paint before each one.
     */
    private int circleColor = Color.parseColor("#00BD91");
    private RectF rectF;
    private float scale =1.0f;

    public CircleOnImage(Context context) {
        super(context);
        init();
    }

    public CircleOnImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleOnImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#00BD91")); // 默认画笔颜色

        // 初始化用于绘制文本的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE); // 设置文本颜色
        // 20dp is converted to pixels so labels keep the same physical size across screen
        // densities.
        textPaint.setTextSize(AppUtil.dp2px(getContext(),20.0f)); // 设置文本大小

        rectF = new RectF();
        circleX = 0;
        circleY = 0;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The view must already have layout params, because their width and height are overwritten
        // with the bitmap's pixel size.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = bitmap.getWidth();
        layoutParams.height = bitmap.getHeight();
        setLayoutParams(layoutParams);
        invalidate();
    }

    public void setCirclePosition(List<Point> list) {
        this.list = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap != null) {
            // Drawn unscaled at the view's top-left with no paint.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        // With no list set, only the bitmap is drawn.
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Point point = list.get(i);
            int left = point.getLeft();
            int top = point.getTop();
            int width = point.getWidth();
            int height = point.getHeight();
            // The circle sits in a square whose side is the larger dimension, anchored at the
            // point's top-left; for left 10, top 20, width 40, height 60, r is 30, the centre is
            // (40, 50) and the drawn radius is 24.
            float diameter = width > height ? width : height;
            float r = diameter / 2.0f;
            paint.setColor(circleColor);
            canvas.drawCircle(left + r, top + r, r * 0.8f, paint);

            // Draw number at the center of the rectangle
            String number = "" + (i + 1); // 用矩形的索引加1作为文本内容
            float textWidth = textPaint.measureText(number);
            // Centres the label horizontally; the baseline goes half the label's width below the
            // circle centre, to place the text near the vertical middle.
            float textX = (left + r) - (textWidth / 2);
            float textY = (top + r) + (textWidth / 2);
            canvas.drawText(number, textX, textY, textPaint);
        }

    }
}
