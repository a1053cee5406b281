/*
 * Binds the dialog_activited layout, whose LinearLayout root contains a TextView btnConfirm and an
 * ImageView ivClose. inflate builds the view tree and hands it to bind, which looks up both
 * children and wraps them together with the root. The fields are final and set once, so a binding
 * stays tied to the tree it was made from.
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

public final class DialogActivitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  private DialogActivitedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is neither attached nor given layout
    // params from a parent. The caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type gives a
      // ClassCastException here instead of the missing-view error.
      return new DialogActivitedBinding((LinearLayout) rootView, btnConfirm, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
