/*
 * Binds the dialog_image_select layout, whose LinearLayout root holds three TextViews:
 * choose_first, choose_second and tv_cancel. inflate creates the tree and calls bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogImageSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseFirst;

  @NonNull
  public final TextView chooseSecond;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only by bind, with views already checked to be non-null.
   */
  private DialogImageSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseFirst,
      @NonNull TextView chooseSecond, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.chooseFirst = chooseFirst;
    this.chooseSecond = chooseSecond;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any null result breaks out with id naming that view, so later lookups are skipped.
    missingId: {
      id = R.id.choose_first;
      TextView chooseFirst = ViewBindings.findChildViewById(rootView, id);
      if (chooseFirst == null) {
        break missingId;
      }

      id = R.id.choose_second;
      TextView chooseSecond = ViewBindings.findChildViewById(rootView, id);
      if (chooseSecond == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogImageSelectBinding((LinearLayout) rootView, chooseFirst, chooseSecond,
          tvCancel);
    }
    // Reports the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
