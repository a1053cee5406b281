/*
 * Binds the layout_count layout, a FrameLayout root holding one TextView with id task. inflate
 * creates the tree and passes it to bind, which throws a NullPointerException naming R.id.task
 * when that child is absent.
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

public final class LayoutCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView task;

  private LayoutCountBinding(@NonNull FrameLayout rootView, @NonNull TextView task) {
    this.rootView = rootView;
    this.task = task;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the id constant is used directly in both the
    // lookup and the error message.
    TextView task = ViewBindings.findChildViewById(rootView, R.id.task);
    if (task == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.task)));
    }
    // Reached only when task was found; the FrameLayout cast throws ClassCastException for a root
    // of any other type.
    return new LayoutCountBinding((FrameLayout) rootView, task);
  }
}
