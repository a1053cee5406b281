/*
 * Binds R.layout.activity_main, a FrameLayout root holding a BottomNavigationBar from the app's
 * own ui.self package and a FrameLayout stored as mask. bind returns an instance only when both
 * are found, and otherwise throws naming the first missing one.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.ui.self.BottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A project view class, so the layout must declare this type under the id for the lookup's cast
   * to hold.
   */
  @NonNull
  public final BottomNavigationBar bottomNavigator;

  @NonNull
  public final FrameLayout mask;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationBar bottomNavigator, @NonNull FrameLayout mask) {
    this.rootView = rootView;
    this.bottomNavigator = bottomNavigator;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller places it with setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigator;
      BottomNavigationBar bottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigator == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast.
      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigator, mask);
    }
    // id is bottom_navigator or mask, whichever lookup first returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
