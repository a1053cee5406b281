/*
 * Holds direct references to the views of layout_home_bottom: the LinearLayout root, the
 * home_page_bottom_btn_name TextView and the home_page_bottom_image ImageView. The root is exposed
 * twice, through getRoot and through the homePageBottomLayout field, which bind fills from the
 * root view itself rather than by lookup. bind checks the text first and the image second, and
 * throws on the first one missing.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homePageBottomBtnName;

  @NonNull
  public final ImageView homePageBottomImage;

  @NonNull
  public final LinearLayout homePageBottomLayout;

  private LayoutHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homePageBottomBtnName, @NonNull ImageView homePageBottomImage,
      @NonNull LinearLayout homePageBottomLayout) {
    this.rootView = rootView;
    this.homePageBottomBtnName = homePageBottomBtnName;
    this.homePageBottomImage = homePageBottomImage;
    this.homePageBottomLayout = homePageBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.home_page_bottom_btn_name;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id.
      TextView homePageBottomBtnName = ViewBindings.findChildViewById(rootView, id);
      if (homePageBottomBtnName == null) {
        break missingId;
      }

      id = R.id.home_page_bottom_image;
      ImageView homePageBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (homePageBottomImage == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root view cast to LinearLayout, so it always
      // refers to the same view as getRoot().
      LinearLayout homePageBottomLayout = (LinearLayout) rootView;

      return new LayoutHomeBottomBinding((LinearLayout) rootView, homePageBottomBtnName,
          homePageBottomImage, homePageBottomLayout);
    }
    // With both children missing, id still holds home_page_bottom_btn_name, since the first failed
    // check breaks out before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
