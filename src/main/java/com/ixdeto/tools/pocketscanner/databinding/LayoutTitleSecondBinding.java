/*
 * Binds layout_title_second, a title bar with the same shape as the first one: a FrameLayout root
 * with back and option ImageViews and a name TextView. The ids iv_back, iv_option and tv_name are
 * shared between the layouts, but each lookup searches only the tree passed to bind, so the two
 * bindings do not interfere. inflate builds the tree and delegates to bind. bind returns a binding
 * only when all three children exist and otherwise throws, naming the first missing one.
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

public final class LayoutTitleSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvName;

  private LayoutTitleSecondBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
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
  public static LayoutTitleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller decides where the root goes and which layout
    // params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so its return value is the layout root that bind
    // expects. Attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleSecondBinding bind(@NonNull View rootView) {
    // Remembers the id currently being searched for, so that a failed lookup can be reported by
    // name.
    int id;
    // Lookups run in the order iv_back, iv_option, tv_name, and a null result breaks out
    // immediately. For example, if iv_back itself is missing, the later two are never searched and
    // id stays R.id.iv_back.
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

      // Reached only after all three lookups succeed. A root that is not a FrameLayout fails this
      // cast.
      return new LayoutTitleSecondBinding((FrameLayout) rootView, ivBack, ivOption, tvName);
    }
    // The single exit for every missing view. The message names the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
