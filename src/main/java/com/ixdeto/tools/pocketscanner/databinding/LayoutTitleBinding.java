/*
 * Binds layout_title, a title bar whose root FrameLayout holds a back ImageView, an option
 * ImageView and a name TextView. inflate creates the tree and passes it to bind. bind finds
 * iv_back, iv_option and tv_name in that order, and only when all three exist does it build the
 * binding through the private constructor. Otherwise it throws, naming the first missing id. The
 * public fields are therefore non-null whenever an instance exists.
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
public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvName;

  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOption, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOption = ivOption;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. The parent, if any,
    // contributes only layout params until it is added below.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    // A true attachToParent requires a parent; the root is added at the end of the parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path can name it after a break.
    int id;
    // A labeled block replaces three separate throws. Any null lookup jumps past the return to the
    // shared exception. For example, with iv_back found and iv_option missing, id holds
    // R.id.iv_option and tv_name is never looked up.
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

      // All three children are present here. The root cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new LayoutTitleBinding((FrameLayout) rootView, ivBack, ivOption, tvName);
    }
    // Converts the recorded id into a resource name, so the message identifies which of the three
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
