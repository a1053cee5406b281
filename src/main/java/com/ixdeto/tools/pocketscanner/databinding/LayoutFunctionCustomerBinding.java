/*
 * Wraps the layout_function_customer layout, whose LinearLayout root has no child fields, so the
 * binding carries only the root. inflate creates the tree and passes it to bind, which checks the
 * root for null and casts it; no child lookup can fail.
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

public final class LayoutFunctionCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFunctionCustomerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_function_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionCustomerBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null handling; the message is the parameter name
    // rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new LayoutFunctionCustomerBinding((LinearLayout) rootView);
  }
}
