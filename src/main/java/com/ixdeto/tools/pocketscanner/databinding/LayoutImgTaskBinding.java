/*
 * Holds direct references to the views of layout_img_task: the LinearLayout root and three
 * ImageViews, fix, more and watermark. Both inflate overloads end in bind, which looks each one up
 * in that order and throws a NullPointerException naming the first missing id. bind can also wrap
 * a tree inflated elsewhere.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutImgTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fix;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView watermark;

  private LayoutImgTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView fix,
      @NonNull ImageView more, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.fix = fix;
    this.more = more;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its parent's layout params without
    // adding it. The addView below adds it only when asked.
    View root = inflater.inflate(R.layout.layout_img_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.fix;
      // Searches rootView's descendants and returns null if none has this id.
      ImageView fix = ViewBindings.findChildViewById(rootView, id);
      if (fix == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new LayoutImgTaskBinding((LinearLayout) rootView, fix, more, watermark);
    }
    // id holds the lookup that failed, e.g. R.id.more when fix was found but more was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
