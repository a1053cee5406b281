// Stand-in for KProgressHUD's AnnularView (com.kaopiz:kprogresshud, not served): a ring showing progress of max, written from the app's callers.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnnularView extends View {
    private int max = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public AnnularView(Context context) {
        this(context, null);
    }

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(6f, 6f, getWidth() - 6f, getHeight() - 6f);
        // Only the progress arc is drawn, with a fixed 6-pixel stroke; the library's view also
        // draws a grey full ring.
        canvas.drawArc(bounds, -90f, max > 0 ? 360f * progress / max : 0f, false, paint);
    }
}
