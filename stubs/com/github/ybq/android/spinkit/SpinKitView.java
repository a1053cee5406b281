// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq.android.spinkit, not served): a plain indeterminate ProgressBar, written from the app's callers.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        super(context);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
