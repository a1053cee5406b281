/*
 * Binds the activity_count_result layout. inflate inflates it and passes the root to bind. bind
 * finds seven views by id in order and hands them with the root to the private constructor. A
 * missing id stops the lookups and raises a NullPointerException naming that resource, so callers
 * either get every field filled or no binding at all.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.self.CircleOnImage;

public final class ActivityCountResultBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView export;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CircleOnImage image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvName;

  private ActivityCountResultBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView export, @NonNull FrameLayout flContent, @NonNull CircleOnImage image,
      @NonNull ImageView ivBack, @NonNull TextView time, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.count = count;
    this.export = export;
    this.flContent = flContent;
    this.image = image;
    this.ivBack = ivBack;
    this.time = time;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind
    // casts; the parent contributes only layout params. attachToParent true requires a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_count_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityCountResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress, so after a break it names the view not found; for example,
    // with count present and export absent, the message names R.id.export.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.image;
      // Looked up with the same call as the platform widgets; its type comes from the variable it
      // is assigned to.
      CircleOnImage image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityCountResultBinding((LinearLayout) rootView, count, export, flContent,
          image, ivBack, time, tvName);
    }
    // The error is built from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
