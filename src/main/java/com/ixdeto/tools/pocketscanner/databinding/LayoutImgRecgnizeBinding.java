/*
 * Holds direct references to the views of layout_img_recgnize: the FrameLayout root and its task
 * TextView. inflate produces the tree and hands it to bind. bind resolves task once, so later code
 * reads the field instead of searching the hierarchy again.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutImgRecgnizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView task;

  private LayoutImgRecgnizeBinding(@NonNull FrameLayout rootView, @NonNull TextView task) {
    this.rootView = rootView;
    this.task = task;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgRecgnizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgRecgnizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_img_recgnize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgRecgnizeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.task;
      // Yields null when no descendant of rootView has the id, which sends control to the
      // exception after the block.
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      return new LayoutImgRecgnizeBinding((FrameLayout) rootView, task);
    }
    // The message ends with the id's full resource name, e.g.
    // com.ixdeto.tools.pocketscanner:id/task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
