/*
 * Wraps the activity_transfer_list layout: a title include, a mask frame and a recycler list under
 * a CoordinatorLayout root. inflate builds the tree and hands the root to bind. bind finds the
 * three children in order, binds the title include as a LayoutTitleThirdBinding, and throws naming
 * the first id that is missing.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class ActivityTransferListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutTitleThirdBinding includeTitle;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final RecyclerView rcFunc;

  private ActivityTransferListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutTitleThirdBinding includeTitle, @NonNull FrameLayout mask,
      @NonNull RecyclerView rcFunc) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mask = mask;
    this.rcFunc = rcFunc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately so that bind
    // receives the root, not the parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order include_title, mask, rc_func. When more than one is absent,
    // only the earliest is reported, and an include_title child missing inside the include fails
    // in its own bind before mask is checked.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleThirdBinding binding_includeTitle = LayoutTitleThirdBinding.bind(includeTitle);

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rc_func;
      RecyclerView rcFunc = ViewBindings.findChildViewById(rootView, id);
      if (rcFunc == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws.
      return new ActivityTransferListBinding((CoordinatorLayout) rootView, binding_includeTitle,
          mask, rcFunc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
