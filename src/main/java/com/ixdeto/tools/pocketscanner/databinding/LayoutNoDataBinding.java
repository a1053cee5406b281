/*
 * Wraps the layout_no_data layout and exposes its root LinearLayout and its content TextView.
 * inflate creates the view tree and delegates to bind. bind resolves the one child it needs and
 * either builds the binding through the private constructor or throws. As in the root cast below,
 * llNoData and the private rootView are the same object, so changing one changes what getRoot
 * returns.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvContent;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The result keeps no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater. The
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // No lookup is needed here: the root view is the no-data container, and a root of any other
    // type fails this cast.
    LinearLayout llNoData = (LinearLayout) rootView;

    TextView tvContent =
        ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      // Reached only when tv_content is absent from the tree. The resource name makes the
      // exception message say which id is missing, rather than a bare number.
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNoDataBinding((LinearLayout) rootView, llNoData, tvContent);
  }
}
