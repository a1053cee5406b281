/*
 * Holds direct references to the views of layout_member_default: the FrameLayout root and the
 * tv_member_content, tv_member_task and tv_member_title TextViews. inflate builds the tree and
 * delegates to bind. bind checks the three ids in that order and throws on the first absent one,
 * so a returned binding has every field set. bind also accepts a view inflated by other code, as
 * long as it has the same children and a FrameLayout root.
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

public final class LayoutMemberDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMemberContent;

  @NonNull
  public final TextView tvMemberTask;

  @NonNull
  public final TextView tvMemberTitle;

  private LayoutMemberDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMemberContent, @NonNull TextView tvMemberTask,
      @NonNull TextView tvMemberTitle) {
    this.rootView = rootView;
    this.tvMemberContent = tvMemberContent;
    this.tvMemberTask = tvMemberTask;
    this.tvMemberTitle = tvMemberTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberDefaultBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.tv_member_content;
      // Null here means no descendant carries the id. Control then skips the remaining lookups and
      // the constructor.
      TextView tvMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberContent == null) {
        break missingId;
      }

      id = R.id.tv_member_task;
      TextView tvMemberTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTask == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      return new LayoutMemberDefaultBinding((FrameLayout) rootView, tvMemberContent, tvMemberTask,
          tvMemberTitle);
    }
    // If only tv_member_title is missing, the message ends in :id/tv_member_title, since id was
    // updated before that last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
