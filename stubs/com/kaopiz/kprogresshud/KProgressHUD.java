// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served): a plain dialog with a label and a progress ring, written from the app's callers.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style { PIE_DETERMINATE }

    private final Dialog dialog;
    private final AnnularView annularView;
    private final TextView label;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        annularView = new AnnularView(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xB0000000);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        box.addView(annularView, new LinearLayout.LayoutParams(size, size));
        box.addView(label);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored: this stub always shows the ring, where the library shows a filled pie
     * for PIE_DETERMINATE.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    /**
     * Ignored in this stub, which has no spinning indicator to speed up.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(dimAmount);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        annularView.setMax(maxProgress);
        return this;
    }

    public void setProgress(int progress) {
        annularView.setProgress(progress);
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
