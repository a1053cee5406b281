// Stand-in for Jay-Goo VerticalRangeSeekBar (com.jaygoo.widget, not served): the seek bar standing upright, 0 at the bottom, written from the app's callers.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
