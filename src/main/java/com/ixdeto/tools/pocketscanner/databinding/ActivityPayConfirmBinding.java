/*
 * Binds the eleven named views of R.layout.activity_pay_confirm under a LinearLayout root: two
 * ImageViews, one inner LinearLayout and eight TextViews. Callers get it from inflate, which
 * inflates the layout and passes the root to bind, or from bind on a tree they already have. bind
 * checks the ids one after another. The first id not found ends the checks and becomes a
 * NullPointerException carrying that id's resource name. A returned binding has all eleven fields
 * set and keeps no other state.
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

public final class ActivityPayConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  /**
   * tvAmount and tvPayAmount are distinct TextViews with distinct ids. The binding sets each from
   * its own lookup, never one from the other.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvSyo;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is its sole caller and passes views in declaration order.
   */
  private ActivityPayConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivAgree, @NonNull ImageView ivBack, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement, @NonNull TextView tvAmount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayAmount, @NonNull TextView tvProductInfo, @NonNull TextView tvSyo,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvPayAmount = tvPayAmount;
    this.tvProductInfo = tvProductInfo;
    this.tvSyo = tvSyo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // for that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_pay_confirm, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvSyo;
      TextView tvSyo = ViewBindings.findChildViewById(rootView, id);
      if (tvSyo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; the cast needs a LinearLayout root.
      return new ActivityPayConfirmBinding((LinearLayout) rootView, btnConfirm, ivAgree, ivBack,
          llAgreement, tvAgreement, tvAmount, tvOrderNo, tvPayAmount, tvProductInfo, tvSyo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks tvSyo but has every id before it reports tvSyo, and tvTip
    // is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
