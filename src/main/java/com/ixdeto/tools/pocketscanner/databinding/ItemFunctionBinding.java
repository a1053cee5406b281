/*
 * Exposes the icon, name and count views of the item_function layout through fields named as
 * camel-case forms of their ids; for example, tv_count is held in tvCount. The inflate methods
 * produce the view tree and pass it to bind. bind searches for the three ids in a fixed order and
 * builds the binding only when all three exist. Otherwise it throws with the first missing id.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionName;

  @NonNull
  public final TextView tvCount;

  private ItemFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView functionIcon,
      @NonNull TextView functionName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionName = functionName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, leaving attachment to the following
    // lines.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id on the failing view. If
      // function_name and tv_count are both missing, the message names function_name.
      id = R.id.function_icon;
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ItemFunctionBinding((LinearLayout) rootView, functionIcon, functionName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
