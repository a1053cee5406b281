/*
 * Holds direct references to the views of layout_function_recovery: the FrameLayout root, the
 * function_icon ImageView and the tv_version_name TextView. inflate builds the tree and delegates
 * to bind. bind looks the two children up in that order and stops at the first one missing, so the
 * exception names only that view even when both are absent.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutFunctionRecoveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView tvVersionName;

  private LayoutFunctionRecoveryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView functionIcon, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, so the root is created without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_function_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionRecoveryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.function_icon;
      // findChildViewById searches below the root, not the root itself, and yields null when
      // nothing matches.
      ImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new LayoutFunctionRecoveryBinding((FrameLayout) rootView, functionIcon, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
