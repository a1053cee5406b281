/*
 * Binds layout_function_about_us, a FrameLayout root with a single ImageView under id
 * function_icon. inflate creates the tree and bind finds that one child, throwing a
 * NullPointerException with the id's resource name when it is absent. The contact and logout
 * bindings use the same id, and each searches only below its own root, so they do not interfere.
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

public final class LayoutFunctionAboutUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  private LayoutFunctionAboutUsBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFunctionAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes; the addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_function_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionAboutUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With one lookup the block has a single exit: either the binding is returned, or id holds
    // function_icon when the throw runs.
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the icon was found, so a wrong root type gives
      // ClassCastException, not the missing-id message.
      return new LayoutFunctionAboutUsBinding((FrameLayout) rootView, functionIcon);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
