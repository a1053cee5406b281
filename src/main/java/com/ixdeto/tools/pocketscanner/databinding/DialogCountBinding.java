/*
 * Binds the dialog_count layout, a LinearLayout root holding four TextViews, common, life, project
 * and task, and a RecyclerView named function. inflate creates the tree and passes it to bind,
 * which finds the five children in order and wraps them together with the root. Nothing here sets
 * a layout manager or adapter on the RecyclerView; it is held only as a reference in a public
 * final field.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView common;

  @NonNull
  public final RecyclerView function;

  @NonNull
  public final TextView life;

  @NonNull
  public final TextView project;

  @NonNull
  public final TextView task;

  private DialogCountBinding(@NonNull LinearLayout rootView, @NonNull TextView common,
      @NonNull RecyclerView function, @NonNull TextView life, @NonNull TextView project,
      @NonNull TextView task) {
    this.rootView = rootView;
    this.common = common;
    this.function = function;
    this.life = life;
    this.project = project;
    this.task = task;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common;
      TextView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      // The RecyclerView is second in the checks. If common is present and function is missing,
      // the message names function and the last three ids are never looked up.
      id = R.id.function;
      RecyclerView function = ViewBindings.findChildViewById(rootView, id);
      if (function == null) {
        break missingId;
      }

      id = R.id.life;
      TextView life = ViewBindings.findChildViewById(rootView, id);
      if (life == null) {
        break missingId;
      }

      id = R.id.project;
      TextView project = ViewBindings.findChildViewById(rootView, id);
      if (project == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned views. The cast assumes the
      // layout root is a LinearLayout.
      return new DialogCountBinding((LinearLayout) rootView, common, function, life, project, task);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix joined to the resolved name; for example, it ends in
    // id/function when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
