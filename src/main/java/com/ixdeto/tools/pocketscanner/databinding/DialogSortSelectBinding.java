/*
 * Binds the dialog_sort_select layout, whose LinearLayout root holds five TextViews: date_asc,
 * date_desc, name_asc, name_desc and tv_cancel. inflate builds the tree and calls bind, which
 * checks each id in that order and throws, naming the first absent one. The binding holds only
 * view references; no click handling or sorting happens here.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogSortSelectBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateAsc;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final TextView nameAsc;

  @NonNull
  public final TextView nameDesc;

  @NonNull
  public final TextView tvCancel;

  /**
   * Constructed only by bind, once all five TextViews exist.
   */
  private DialogSortSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView dateAsc,
      @NonNull TextView dateDesc, @NonNull TextView nameAsc, @NonNull TextView nameDesc,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dateAsc = dateAsc;
    this.dateDesc = dateDesc;
    this.nameAsc = nameAsc;
    this.nameDesc = nameDesc;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters. Attachment happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id on that entry. If date_desc is absent, the message names
    // date_desc and the three later ids go unchecked.
    missingId: {
      id = R.id.date_asc;
      TextView dateAsc = ViewBindings.findChildViewById(rootView, id);
      if (dateAsc == null) {
        break missingId;
      }

      id = R.id.date_desc;
      TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.name_asc;
      TextView nameAsc = ViewBindings.findChildViewById(rootView, id);
      if (nameAsc == null) {
        break missingId;
      }

      id = R.id.name_desc;
      TextView nameDesc = ViewBindings.findChildViewById(rootView, id);
      if (nameDesc == null) {
        break missingId;
      }

      // R.id.tv_cancel is the same constant used by DialogImageSelectBinding. Here the lookup
      // stays within this rootView.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogSortSelectBinding((LinearLayout) rootView, dateAsc, dateDesc, nameAsc,
          nameDesc, tvCancel);
    }
    // Converts the failing id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
