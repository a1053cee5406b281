/*
 * Wraps the fragment_doc layout: a CoordinatorLayout root with an included search section, two
 * mode ImageViews, a RecyclerView and a LinearLayout named transfer. The included section is
 * exposed as its own LayoutSearchBinding rather than a raw view, so bind builds that nested
 * binding while walking the layout. Both inflate overloads route through bind, which throws on the
 * first absent id instead of leaving a field null.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class FragmentDocBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by LayoutSearchBinding.bind from the view found under include_search.
   */
  @NonNull
  public final LayoutSearchBinding includeSearch;

  @NonNull
  public final ImageView ivEditMode;

  @NonNull
  public final ImageView ivSortMode;

  @NonNull
  public final RecyclerView rcDoc;

  @NonNull
  public final LinearLayout transfer;

  private FragmentDocBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutSearchBinding includeSearch, @NonNull ImageView ivEditMode,
      @NonNull ImageView ivSortMode, @NonNull RecyclerView rcDoc, @NonNull LinearLayout transfer) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.ivEditMode = ivEditMode;
    this.ivSortMode = ivSortMode;
    this.rcDoc = rcDoc;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_search;
      // Typed as a plain View because only the include's root is needed here; it is handed to the
      // nested bind on the next step.
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so it is created even
      // when a later lookup fails and the whole call throws.
      LayoutSearchBinding binding_includeSearch = LayoutSearchBinding.bind(includeSearch);

      id = R.id.iv_edit_mode;
      ImageView ivEditMode = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMode == null) {
        break missingId;
      }

      id = R.id.iv_sort_mode;
      ImageView ivSortMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSortMode == null) {
        break missingId;
      }

      id = R.id.rc_doc;
      RecyclerView rcDoc = ViewBindings.findChildViewById(rootView, id);
      if (rcDoc == null) {
        break missingId;
      }

      id = R.id.transfer;
      // transfer must be a LinearLayout in the layout, otherwise the assignment throws
      // ClassCastException rather than taking the missing-id path.
      LinearLayout transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      return new FragmentDocBinding((CoordinatorLayout) rootView, binding_includeSearch, ivEditMode,
          ivSortMode, rcDoc, transfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
