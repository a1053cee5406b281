/*
 * Binds the activity_image layout, whose root is a LinearLayout, to its single ViewPager2; inflate
 * builds the tree and bind checks that the pager exists, throwing otherwise.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Only bind calls this, after vp_banner was found, so vpBanner is never null.
   */
  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it after inflation.
   */
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means vp_banner was absent.
    missingId: {
      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Reached only when the pager was found.
      return new ActivityImageBinding((LinearLayout) rootView, vpBanner);
    }
    // Produces a message ending in com.ixdeto.tools.pocketscanner:id/vp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
