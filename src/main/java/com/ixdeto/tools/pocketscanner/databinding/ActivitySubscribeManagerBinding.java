/*
 * Binds the views of the activity_subscribe_manager layout to typed public fields, so callers
 * don't repeat lookups. A caller gets an instance in one of two ways: inflate builds the layout
 * and passes its root to bind, or bind is called directly on a view tree built elsewhere. bind
 * looks up twelve child ids in a fixed order. It either returns a binding with every field set or
 * throws, so a returned instance never holds a null view. The only state is these final view
 * references.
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

public final class ActivitySubscribeManagerBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelSub;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final TextView tvLastDeductionTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscribeName;

  private ActivitySubscribeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelSub, @NonNull TextView btnSubscribe, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llOrderInfo,
      @NonNull TextView tvLastDeductionTime, @NonNull TextView tvPrice,
      @NonNull TextView tvProductType, @NonNull TextView tvSignTime, @NonNull TextView tvStatus,
      @NonNull TextView tvSubscribeName) {
    this.rootView = rootView;
    this.btnCancelSub = btnCancelSub;
    this.btnSubscribe = btnSubscribe;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.llOrderInfo = llOrderInfo;
    this.tvLastDeductionTime = tvLastDeductionTime;
    this.tvPrice = tvPrice;
    this.tvProductType = tvProductType;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
    this.tvSubscribeName = tvSubscribeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes. Attaching is done by the explicit addView below instead, so that the view handed
    // to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_subscribe_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attachment, so if a view is missing, the throw comes after the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancelSub;
      TextView btnCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSub == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llOrderInfo;
      LinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvLastDeductionTime;
      TextView tvLastDeductionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDeductionTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvSignTime;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribeName;
      TextView tvSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so every argument here is non-null.
      return new ActivitySubscribeManagerBinding((LinearLayout) rootView, btnCancelSub,
          btnSubscribe, ivAppIcon, ivBack, llEmpty, llOrderInfo, tvLastDeductionTime, tvPrice,
          tvProductType, tvSignTime, tvStatus, tvSubscribeName);
    }
    // Turns the numeric id into its full resource name for the message. This call can itself throw
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
