// Stand-in for Jay-Goo RangeSeekBar (com.jaygoo.widget, not served): a plain one-thumb seek bar over 0..1, written from the app's callers.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A drag along the bar sets the value and reports it with isFromUser true; setProgress with false. */
public class RangeSeekBar extends View {
    /** Set by VerticalRangeSeekBar: the bar stands upright with 0 at the bottom. */
    boolean vertical;
    private float progress;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4f);
    }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, progress, progress, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this, true);
        float value = vertical ? 1f - event.getY() / Math.max(1, getHeight()) : event.getX() / Math.max(1, getWidth());
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = vertical ? getWidth() / 2f : progress * getWidth();
        float cy = vertical ? (1f - progress) * getHeight() : getHeight() / 2f;
        if (vertical) canvas.drawLine(cx, 0, cx, getHeight(), paint);
        else canvas.drawLine(0, cy, getWidth(), cy, paint);
        canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
