/*
 * Binds layout_scan_doc_task, a LinearLayout holding two TextViews named multiply and single.
 * inflate builds the tree and passes it to bind. bind looks up multiply and then single, and the
 * first one missing ends the lookup with a NullPointerException naming its id. A returned binding
 * therefore holds both views, and getRoot gives back the LinearLayout they sit in.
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

public final class LayoutScanDocTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiply;

  @NonNull
  public final TextView single;

  private LayoutScanDocTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView multiply,
      @NonNull TextView single) {
    this.rootView = rootView;
    this.multiply = multiply;
    this.single = single;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanDocTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanDocTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only when asked, so a parent given only for layout
    // params stays untouched. A true attachToParent with a null parent cannot be served.
    View root = inflater.inflate(R.layout.layout_scan_doc_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanDocTaskBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the view that was missing. If
    // both views are absent, only multiply is reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.multiply;
      TextView multiply = ViewBindings.findChildViewById(rootView, id);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.single;
      TextView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. A root of another
      // type still fails here with ClassCastException.
      return new LayoutScanDocTaskBinding((LinearLayout) rootView, multiply, single);
    }
    // Shared failure path for both lookups. It converts the recorded id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
