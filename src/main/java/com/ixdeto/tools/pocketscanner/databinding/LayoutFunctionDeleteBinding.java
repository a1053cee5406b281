/*
 * Binds layout_function_delete: a FrameLayout root holding one TextView, tv_version_name, exposed
 * as tvVersionName. Both inflate overloads end in bind, which either returns a binding with that
 * TextView set or throws a NullPointerException naming the id. Only this one child is reachable as
 * a field; any other views in the layout must be found by the caller.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutFunctionDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvVersionName;

  private LayoutFunctionDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent when one is given, but stays detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.layout_function_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionDeleteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The message uses the resource name, so a miss reads tv_version_name, not the field name
      // tvVersionName.
      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Built only once the TextView was found; a root of another type throws ClassCastException
      // at this cast.
      return new LayoutFunctionDeleteBinding((FrameLayout) rootView, tvVersionName);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
