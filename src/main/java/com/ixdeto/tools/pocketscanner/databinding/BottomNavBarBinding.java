/*
 * Wraps the bottom_nav_bar layout: a LinearLayout root with a center icon plus four icon and label
 * pairs named first to fourth. inflate builds the tree and calls bind. bind looks up nine ids in a
 * fixed order and either returns a binding holding them all or throws naming the first missing
 * one. Icons and labels are separate fields, so each pair is reached through two references.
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

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerIcon;

  /**
   * Fields and constructor arguments run first, fourth, second, third, so a positional call must
   * follow that order, not numeric order.
   */
  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView fourth;

  @NonNull
  public final ImageView second;

  @NonNull
  public final ImageView third;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup returned
   * non-null.
   */
  private BottomNavBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerIcon,
      @NonNull ImageView first, @NonNull ImageView fourth, @NonNull ImageView second,
      @NonNull ImageView third, @NonNull TextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.first = first;
    this.fourth = fourth;
    this.second = second;
    this.third = third;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attaching is left to addView below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tv_second missing, the five icons plus tv_first and tv_fourth pass, id is
    // R.id.tv_second at the break, and tv_third is never checked.
    missingId: {
      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.first;
      ImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      ImageView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.second;
      ImageView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      ImageView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the root to be a LinearLayout.
      return new BottomNavBarBinding((LinearLayout) rootView, centerIcon, first, fourth, second,
          third, tvFirst, tvFourth, tvSecond, tvThird);
    }
    // The message names only the first missing id in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
