/*
 * Typed view holder for activity_select_bank: a LinearLayout root with an ImageView and a
 * RecyclerView, found by the camelCase ids ivBack and rvBankList. It is created either through
 * inflate and then bind, or through bind directly on an existing tree. bind throws, naming
 * whichever of the two ids is absent first.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBankList;

  private ActivitySelectBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvBankList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBankList = rvBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are camelCase, unlike the iv_back used by several other layouts in this package,
      // so R.id.ivBack and R.id.iv_back are different resources.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvBankList;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      // Both locals are non-null here, so the fields honour their NonNull annotations.
      return new ActivitySelectBankBinding((LinearLayout) rootView, ivBack, rvBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
