/*
 * Binds the five named views of R.layout.activity_img_recognize under a LinearLayout root: two
 * ImageViews, a HorizontalScrollView and two inner LinearLayouts. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each id in turn and returns a populated
 * binding, or throws naming the first id not found. The class holds no state beyond these final
 * references.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityImgRecognizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Stores the references without checking them; bind has already resolved each one before calling
   * this.
   */
  private ActivityImgRecognizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView img,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.back = back;
    this.horizontalScrollView = horizontalScrollView;
    this.img = img;
    this.linearLayout = linearLayout;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_img_recognize, parent, false);
    // parent must be non-null here, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgRecognizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // The lookup's result type follows the declared variable. So a view with this id that is not
      // a HorizontalScrollView fails with a ClassCastException rather than the missing-view error.
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityImgRecognizeBinding((LinearLayout) rootView, back, horizontalScrollView,
          img, linearLayout, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
