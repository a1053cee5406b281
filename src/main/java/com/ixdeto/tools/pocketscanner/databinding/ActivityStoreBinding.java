/*
 * Binds activity_store, exposing eleven views under a LinearLayout root: two RecyclerViews, a
 * ViewPager2, a CheckBox, two nested LinearLayouts, an ImageView and four TextViews. inflate
 * builds the tree and passes it to bind, which resolves each id in alphabetical order. The
 * instance is created only when all eleven resolve; otherwise a NullPointerException names the
 * first missing one.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView benefit;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView description;

  /**
   * llBottom and llPoint are LinearLayouts found below the root, so they are separate from
   * rootView even though they share its type.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPoint;

  /**
   * ViewPager2 from androidx.viewpager2, unlike the ViewPager in the scan result binding; the two
   * classes are not interchangeable in the layout.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView product;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The parameter order mirrors the lookup order in bind. Swapping two arguments of the same type,
   * such as benefit and product or tvAgreement and tvPrivacy, would still compile but would bind
   * the wrong views.
   */
  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView benefit, @NonNull CheckBox check, @NonNull TextView description,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llPoint, @NonNull ViewPager2 pager,
      @NonNull RecyclerView product, @NonNull TextView task, @NonNull TextView tvAgreement,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.back = back;
    this.benefit = benefit;
    this.check = check;
    this.description = description;
    this.llBottom = llBottom;
    this.llPoint = llPoint;
    this.pager = pager;
    this.product = product;
    this.task = task;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // back is checked first, so if the layout lacks both back and tv_privacy, the message names
      // back only.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.benefit;
      RecyclerView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.product;
      RecyclerView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityStoreBinding((LinearLayout) rootView, back, benefit, check, description,
          llBottom, llPoint, pager, product, task, tvAgreement, tvPrivacy);
    }
    // Lookup failures fall through to here with id still set to the failing resource. If
    // getResourceName cannot resolve that id, Resources.NotFoundException is thrown instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
