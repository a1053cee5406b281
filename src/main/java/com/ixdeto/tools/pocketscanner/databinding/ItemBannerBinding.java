/*
 * Binds the item_banner layout, a FrameLayout root with four ImageViews: bg, content, img and
 * title. inflate creates the tree and hands it to bind, which looks up the four images in order
 * and wraps them together with the root through the private constructor. Unlike the
 * LinearLayout-based bindings beside it, getRoot returns a FrameLayout, so callers that need the
 * concrete root type get it without a cast.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView title;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView content, @NonNull ImageView img, @NonNull ImageView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every child here is an ImageView, including the one with the title id. That view in the
      // layout must therefore be an ImageView, or the assignment throws a ClassCastException.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast must match the layout's root element. A mismatch surfaces as a
      // ClassCastException, not as the missing-view message.
      return new ItemBannerBinding((FrameLayout) rootView, bg, content, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
