/*
 * Binds the activity_doc_edit layout, whose root is a CoordinatorLayout, to typed fields: seven
 * child views and one LayoutNoDataBinding wrapping an included layout. The inflate overloads build
 * the view tree and pass it to bind, which resolves every ID in a fixed order. bind either returns
 * a fully populated instance or throws a NullPointerException naming the first ID it could not
 * find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityDocEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, the type bind casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView export;

  @NonNull
  public final FrameLayout flMenu;

  /**
   * The included no-data subtree is held as its own binding, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOption;

  /**
   * Only bind calls this constructor, and only after every argument was found, which is what makes
   * the NonNull field annotations hold.
   */
  private ActivityDocEditBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView delete,
      @NonNull TextView export, @NonNull FrameLayout flMenu,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.delete = delete;
    this.export = export;
    this.flMenu = flMenu;
    this.includeNoData = includeNoData;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static ActivityDocEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_doc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDocEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that failed, and that
    // value drives the error message below.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The include is found as a plain View, then LayoutNoDataBinding.bind wraps it using that
      // view as its root.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only if all seven views and the nested binding were obtained.
      return new ActivityDocEditBinding((CoordinatorLayout) rootView, delete, export, flMenu,
          binding_includeNoData, ivBack, recyclerView, tvName, tvOption);
    }
    // getResourceName maps the int ID back to a readable name, e.g. a missing tv_option view
    // yields com.ixdeto.tools.pocketscanner:id/tv_option in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
