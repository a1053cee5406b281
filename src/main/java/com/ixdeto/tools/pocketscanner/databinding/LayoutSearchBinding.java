/*
 * Wraps the layout_search layout and exposes only its root LinearLayout, with no child views
 * looked up. inflate builds the tree and passes it to bind, which wraps the root through the
 * private constructor. Because there are no lookups, the only failures in bind are a null root or
 * a root that is not a LinearLayout.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdeto.tools.pocketscanner.R;

/**
 * 搜索框
 */
public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added to parent afterwards only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently and leave getRoot returning null. This check stops
    // that early with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchBinding((LinearLayout) rootView);
  }
}
