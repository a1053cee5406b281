/*
 * Wraps the activity_translate_result layout: a LinearLayout root holding source and target text
 * views, a copy button for each, an image, back, option and share icons, a bottom bar, a name
 * label and a plain View. The static inflate methods create the tree and pass its root to bind.
 * bind checks eleven ids in a fixed order and throws on the first one it cannot resolve. No
 * include is involved, so every field is a direct widget reference taken from the tree.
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

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class ActivityTranslateResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyFrom;

  @NonNull
  public final ImageView copyTo;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView option;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View view;

  private ActivityTranslateResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyFrom, @NonNull ImageView copyTo, @NonNull TextView from,
      @NonNull ImageView image, @NonNull ImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull ImageView option, @NonNull ImageView share, @NonNull TextView to,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.copyFrom = copyFrom;
    this.copyTo = copyTo;
    this.from = from;
    this.image = image;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.option = option;
    this.share = share;
    this.to = to;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the root; when attachToParent is true,
    // addView below does the attaching, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup exits this block with id set to that view's id. With ll_bottom absent,
    // for instance, the first five lookups pass, id is R.id.ll_bottom, and the exception message
    // names it.
    missingId: {
      id = R.id.copy_from;
      ImageView copyFrom = ViewBindings.findChildViewById(rootView, id);
      if (copyFrom == null) {
        break missingId;
      }

      id = R.id.copy_to;
      ImageView copyTo = ViewBindings.findChildViewById(rootView, id);
      if (copyTo == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eleven views were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityTranslateResultBinding((LinearLayout) rootView, copyFrom, copyTo, from,
          image, ivBack, llBottom, option, share, to, tvName, view);
    }
    // Because the throw sits after the labelled block, it runs only after a break, never after the
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
