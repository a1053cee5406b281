/*
 * Wraps the item_image_view layout, a FrameLayout whose one required child is a ZoomImageView.
 * inflate builds the view tree and calls bind. bind either finds that child and returns the
 * binding or throws naming its id.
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
import com.ixdeto.tools.pocketscanner.views.ZoomImageView;

public final class ItemImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView image;

  private ItemImageViewBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout parameters apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // The generic lookup is cast to ZoomImageView at this assignment, so a view with this id of
      // another class throws a ClassCastException.
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found.
      return new ItemImageViewBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
