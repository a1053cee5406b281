/*
 * Binds the activity_search layout under a LinearLayout root, exposing an EditText, an ImageView,
 * a RecyclerView, a TextView and a nested LayoutNoDataBinding for an included layout. inflate
 * defers to bind, which checks the five ids in order and throws, naming the first one it does not
 * find.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Held as a binding rather than a bare View, so views inside the included layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcSearchResult;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rcSearchResult, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeNoData = includeNoData;
    this.ivDelete = ivDelete;
    this.rcSearchResult = rcSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, although the inflate call itself
    // accepts a null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Looked up as a plain View because only LayoutNoDataBinding.bind needs its concrete type.
      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // raises propagates out of this method unchanged, because it is not part of the missing-id
      // handling.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rc_search_result;
      RecyclerView rcSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // binding_includeNoData is stored rather than the raw View, which matches the field type.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearch, binding_includeNoData,
          ivDelete, rcSearchResult, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
