/*
 * Wraps the layout_pay_bottom layout, whose root LinearLayout is the only view it exposes. No
 * child ids are looked up, so binding cannot fail for a missing view. inflate builds the tree and
 * passes it to bind, which wraps the root through the private constructor.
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

public final class LayoutPayBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPayBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_pay_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayBottomBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose getRoot returns null. The check fails fast and names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPayBottomBinding((LinearLayout) rootView);
  }
}
