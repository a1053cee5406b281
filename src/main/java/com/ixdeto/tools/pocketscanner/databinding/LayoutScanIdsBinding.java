/*
 * Binds layout_scan_ids, whose root is a CoordinatorLayout holding a doTask TextView, an example
 * ImageView and an rcExample RecyclerView. inflate creates the tree and hands it to bind. bind
 * resolves the three children in order: do_task, example, rc_example. If any is missing, it throws
 * with that id's name, so a returned binding never holds a null view. Callers reach the views
 * through the public fields and the container through getRoot.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutScanIdsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView doTask;

  @NonNull
  public final ImageView example;

  @NonNull
  public final RecyclerView rcExample;

  private LayoutScanIdsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView doTask,
      @NonNull ImageView example, @NonNull RecyclerView rcExample) {
    this.rootView = rootView;
    this.doTask = doTask;
    this.example = example;
    this.rcExample = rcExample;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanIdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to place the root and to supply
    // any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Adding to parent is a separate step so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.layout_scan_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanIdsBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up when a break occurs, which the error path turns into a
    // name.
    int id;
    // Lookups run in the order do_task, example, rc_example, and the first null breaks out. For
    // example, with do_task present and example absent, id is R.id.example at the break, and
    // rc_example is never searched.
    missingId: {
      id = R.id.do_task;
      TextView doTask = ViewBindings.findChildViewById(rootView, id);
      if (doTask == null) {
        break missingId;
      }

      id = R.id.example;
      ImageView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.rc_example;
      RecyclerView rcExample = ViewBindings.findChildViewById(rootView, id);
      if (rcExample == null) {
        break missingId;
      }

      // Only reached with all three children found. The root cast fails with ClassCastException if
      // the tree's root is not a CoordinatorLayout.
      return new LayoutScanIdsBinding((CoordinatorLayout) rootView, doTask, example, rcExample);
    }
    // Every break lands here, so the exception text always names exactly one missing id, the first
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
