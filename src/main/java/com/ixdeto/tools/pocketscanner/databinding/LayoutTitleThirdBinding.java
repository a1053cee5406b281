/*
 * Binds layout_title_third, a title bar whose FrameLayout root holds back and option ImageViews
 * plus two TextViews, one for the name and one for an option label. inflate builds the tree and
 * hands it to bind. bind looks up iv_back, iv_option, tv_name and tv_option in that order and
 * stops at the first absent one with a NullPointerException naming it. When all four are found,
 * the private constructor stores them, so each public field is non-null for any instance. getRoot
 * returns the FrameLayout that holds these views.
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

/**
 * 标题栏
 */
public final class LayoutTitleThirdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOption;

  private LayoutTitleThirdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOption, @NonNull TextView tvName, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOption = ivOption;
    this.tvName = tvName;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root stands alone until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the root handed to bind is the layout's own
    // FrameLayout. The parent is used only for layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.layout_title_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleThirdBinding bind(@NonNull View rootView) {
    // After a break, id is the one whose lookup returned null, which lets the code below report
    // the exact view.
    int id;
    // Four lookups share one exit: any null result breaks out before the constructor runs. For
    // example, with the first three found and tv_option absent, id is R.id.tv_option and the
    // message names that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // All four children exist at this point. The root is cast to FrameLayout, which throws
      // ClassCastException for another root type.
      return new LayoutTitleThirdBinding((FrameLayout) rootView, ivBack, ivOption, tvName, tvOption);
    }
    // Resolves the failing id to its resource name for the exception message. Only the first
    // missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
