/*
 * Holds direct references to the views of layout_function_policy: its FrameLayout root and the
 * function_icon ImageView. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves the icon once and throws if it is absent, so a constructed instance never has a
 * null view.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutFunctionPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  private LayoutFunctionPolicyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView functionIcon) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionPolicyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      return new LayoutFunctionPolicyBinding((FrameLayout) rootView, functionIcon);
    }
    // Resolves the id to a full name such as com.ixdeto.tools.pocketscanner:id/function_icon for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
