/*
 * Holds direct references to the views of layout_member_detail: the FrameLayout root and the
 * tv_member_date and tv_member_title TextViews. The inflate overloads build the tree and pass it
 * to bind. bind resolves the date first and the title second, and throws on the first one absent,
 * naming it by its resource name.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutMemberDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMemberDate;

  @NonNull
  public final TextView tvMemberTitle;

  private LayoutMemberDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMemberDate,
      @NonNull TextView tvMemberTitle) {
    this.rootView = rootView;
    this.tvMemberDate = tvMemberDate;
    this.tvMemberTitle = tvMemberTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent true then calls addView on it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.tv_member_date;
      TextView tvMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      // Reassigning id before this lookup lets the shared error path below report tv_member_title
      // rather than tv_member_date.
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new LayoutMemberDetailBinding((FrameLayout) rootView, tvMemberDate, tvMemberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
