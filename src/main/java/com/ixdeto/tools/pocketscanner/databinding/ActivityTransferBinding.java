/*
 * Wraps the activity_transfer layout in an object whose final fields hold its delete and export
 * labels, two menu frames, the no-data and title includes, the list, and the select and sort
 * icons. The static inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order, wraps the two included layouts in their own binding objects,
 * and throws on the first id it cannot find. Once built, a binding only hands out the references
 * it was given and never looks views up again.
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

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its type
   * matches the cast in bind, so the layout's outermost element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView export;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flTopMenu;

  /**
   * Holds a binding for the included layout rather than its bare view, so callers reach the
   * include's children as fields of LayoutNoDataBinding.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LayoutTitleThirdBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectMode;

  @NonNull
  public final ImageView sortMode;

  private ActivityTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView delete, @NonNull TextView export, @NonNull FrameLayout flMenu,
      @NonNull FrameLayout flTopMenu, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull LayoutTitleThirdBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull ImageView selectMode, @NonNull ImageView sortMode) {
    this.rootView = rootView;
    this.delete = delete;
    this.export = export;
    this.flMenu = flMenu;
    this.flTopMenu = flTopMenu;
    this.includeNoData = includeNoData;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.selectMode = selectMode;
    this.sortMode = sortMode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that container while still returning the root itself; attaching through inflate would return
    // parent instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block carries the
    // failing id to the throw below. For example, if fl_menu is missing, delete and export are
    // found, id ends as R.id.fl_menu, and the message names that resource.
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

      id = R.id.fl_top_menu;
      FrameLayout flTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (flTopMenu == null) {
        break missingId;
      }

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, so a child missing inside it
      // fails there, before recycler_view and the later ids are checked.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleThirdBinding binding_includeTitle = LayoutTitleThirdBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_mode;
      ImageView selectMode = ViewBindings.findChildViewById(rootView, id);
      if (selectMode == null) {
        break missingId;
      }

      id = R.id.sort_mode;
      ImageView sortMode = ViewBindings.findChildViewById(rootView, id);
      if (sortMode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a CoordinatorLayout.
      return new ActivityTransferBinding((CoordinatorLayout) rootView, delete, export, flMenu,
          flTopMenu, binding_includeNoData, binding_includeTitle, recyclerView, selectMode,
          sortMode);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
