/*
 * Binds the item_subscription_plan layout to typed fields: a FrameLayout root holding a
 * ConstraintLayout, two LinearLayout price rows, nine TextViews and one ImageView. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order and passes all thirteen
 * views plus the root to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming that id instead of returning a partial binding. The fields are
 * final, so one binding describes one inflated view tree for its whole lifetime.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llunitPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  @NonNull
  public final TextView tvUnitPriceUnit;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives here
   * null.
   */
  private ItemSubscriptionPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llunitPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvPriceUnit, @NonNull ImageView tvTag,
      @NonNull TextView tvUnitPrice, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitPriceUnit) {
    this.rootView = rootView;
    this.container = container;
    this.llPrice = llPrice;
    this.llunitPrice = llunitPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTag = tvTag;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
    this.tvUnitPriceUnit = tvUnitPriceUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it build LayoutParams from the root's layout_ attributes
    // while inflate still returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    // Attachment is done by hand here; passing true requires a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first miss: if tvPrice and tvTag were both absent, only tvPrice would be
    // reported, since it is checked first.
    missingId: {
      id = R.id.container;
      // findChildViewById returns null rather than throwing when the id is not found below
      // rootView, which each null check here relies on.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llunitPrice;
      LinearLayout llunitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llunitPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanDesc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSymbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPriceSymbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvUnitPriceUnit;
      TextView tvUnitPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceUnit == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-id message.
      return new ItemSubscriptionPlanBinding((FrameLayout) rootView, container, llPrice, llunitPrice,
          tvOriginPrice, tvPlanDesc, tvPlanName, tvPrice, tvPriceSymbol, tvPriceUnit, tvTag,
          tvUnitPrice, tvUnitPriceSymbol, tvUnitPriceUnit);
    }
    // id still holds the lookup that failed, turned into a name such as
    // com.ixdeto.tools.pocketscanner:id/tvPrice.
    String missingId2 = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning is what keeps every field of a returned binding non-null,
    // as the annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
