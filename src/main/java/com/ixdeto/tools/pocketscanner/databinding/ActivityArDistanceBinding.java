/*
 * Binds the activity_ar_distance layout, whose top element is a CoordinatorLayout, to typed
 * fields. inflate produces the tree and passes its root to bind, which casts the root for
 * UIContentView and then looks up four image views and one text view in turn. The first missing
 * child stops the lookups and raises a NullPointerException with its resource name. Otherwise the
 * constructor stores all references and getRoot returns the root.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

@SuppressWarnings("unchecked")
public final class ActivityArDistanceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout UIContentView;

  @NonNull
  public final ImageView UILast;

  @NonNull
  public final ImageView arCopy;

  @NonNull
  public final ImageView arSetting;

  @NonNull
  public final TextView arText;

  @NonNull
  public final ImageView close;

  private ActivityArDistanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout UIContentView, @NonNull ImageView UILast,
      @NonNull ImageView arCopy, @NonNull ImageView arSetting, @NonNull TextView arText,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.UIContentView = UIContentView;
    this.UILast = UILast;
    this.arCopy = arCopy;
    this.arSetting = arSetting;
    this.arText = arText;
    this.close = close;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching, so bind works on the new root whether or not it is
    // added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_ar_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArDistanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // UIContentView is the root itself, not a child, so it needs no lookup or null check;
      // rootView and UIContentView end up referring to the same object.
      CoordinatorLayout UIContentView = (CoordinatorLayout) rootView;

      id = R.id.UI_Last;
      ImageView UILast = ViewBindings.findChildViewById(rootView, id);
      if (UILast == null) {
        break missingId;
      }

      // Example: with UI_Last present but ar_copy absent, the break happens here with id equal to
      // R.id.ar_copy, and ar_setting, ar_text and close are never looked up.
      id = R.id.ar_copy;
      ImageView arCopy = ViewBindings.findChildViewById(rootView, id);
      if (arCopy == null) {
        break missingId;
      }

      id = R.id.ar_setting;
      ImageView arSetting = ViewBindings.findChildViewById(rootView, id);
      if (arSetting == null) {
        break missingId;
      }

      id = R.id.ar_text;
      TextView arText = ViewBindings.findChildViewById(rootView, id);
      if (arText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new ActivityArDistanceBinding((CoordinatorLayout) rootView, UIContentView, UILast,
          arCopy, arSetting, arText, close);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
