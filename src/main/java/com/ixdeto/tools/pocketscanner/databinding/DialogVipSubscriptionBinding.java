/*
 * Holds typed references to the five views of the dialog_vip_subscription layout and to its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind directly on a view that is already inflated. bind looks up
 * each view by id below the root and either returns a filled binding or throws, naming the first
 * id it could not find, so a binding never holds a null field.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogVipSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogVipSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivVipBadge,
      @NonNull TextView tvAgreement, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivVipBadge = ivVipBadge;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching, so bind gets
    // the layout's own root; attaching is done by hand below, and passing true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in this fixed order, and each break leaves id set to the view just tried, so
      // the exception names the first one missing; if ivClose is absent the walk stops there and
      // tvAgreement is never looked up.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVipBadge;
      ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipSubscriptionBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          ivVipBadge, tvAgreement, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
