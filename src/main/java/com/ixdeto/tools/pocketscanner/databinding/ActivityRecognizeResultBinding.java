/*
 * Binds the activity_recognize_result layout to typed fields: a LinearLayout root, two ImageViews,
 * three TextViews, and a LinearLayout nested inside the root. inflate builds the tree and passes
 * it to bind. bind checks seven ids in turn, stops at the first one it cannot find, and otherwise
 * returns a fully populated instance.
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

public final class ActivityRecognizeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView share;

  private ActivityRecognizeResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView content, @NonNull ImageView img, @NonNull LinearLayout llContent,
      @NonNull TextView name, @NonNull TextView save, @NonNull TextView share) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.img = img;
    this.llContent = llContent;
    this.name = name;
    this.save = save;
    this.share = share;
  }

  /**
   * Returns LinearLayout, a narrower type than the View declared by the ViewBinding interface, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognizeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added as the parent's last
    // child, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_recognize_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognizeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. Each result's view type comes from the declared local, so a
      // view of another class under this id fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; this line is reached only
      // when all seven lookups returned non-null.
      return new ActivityRecognizeResultBinding((LinearLayout) rootView, back, content, img,
          llContent, name, save, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
