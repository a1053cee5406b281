/*
 * Holds direct references to the views of layout_function_subscribe: the FrameLayout root and its
 * function_icon ImageView. The inflate overloads create the view tree and funnel into bind. bind
 * can also be called on an already inflated view, and it throws a NullPointerException naming the
 * id when the icon is absent.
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

public final class LayoutFunctionSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  private LayoutFunctionSubscribeBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFunctionSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params while attachToRoot
    // stays false. The explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_function_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionSubscribeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      return new LayoutFunctionSubscribeBinding((FrameLayout) rootView, functionIcon);
    }
    // Builds the message from the entry's full resource name, for example
    // com.ixdeto.tools.pocketscanner:id/function_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
