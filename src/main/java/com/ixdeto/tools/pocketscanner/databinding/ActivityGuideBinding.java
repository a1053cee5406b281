/*
 * Binds the activity_guide layout, whose root is a CoordinatorLayout, to twelve typed child views,
 * among them a ViewPager2, a media3 PlayerView and an AppCompatCheckBox. Both inflate overloads
 * inflate the layout and finish in bind, and an already inflated view can go straight to bind.
 * bind looks up each ID in a fixed order and either builds a fully populated instance or throws a
 * NullPointerException naming the first ID it did not find. No included layouts are wrapped here,
 * so every field is a direct view reference.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CoordinatorLayout, the type bind casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llPageBottom;

  /**
   * Despite its prefix this field is a FrameLayout, and bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout llPayBottom;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView payTask;

  /**
   * A media3 PlayerView; this class only stores the reference and does not attach a player to it.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind after all twelve lookups succeeded.
   */
  private ActivityGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatCheckBox check, @NonNull ImageView close,
      @NonNull LinearLayout llPageBottom, @NonNull FrameLayout llPayBottom,
      @NonNull LinearLayout llPoint, @NonNull ViewPager2 pager, @NonNull TextView payTask,
      @NonNull PlayerView player, @NonNull TextView productDescription, @NonNull TextView task,
      @NonNull TextView tvAgreement, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.check = check;
    this.close = close;
    this.llPageBottom = llPageBottom;
    this.llPayBottom = llPayBottom;
    this.llPoint = llPoint;
    this.pager = pager;
    this.payTask = payTask;
    this.player = player;
    this.productDescription = productDescription;
    this.task = task;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers need no cast to use root-specific
   * methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout or the final cast throws ClassCastException; a tree from
   * another layout usually fails earlier at its first absent ID.
   */
  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id set to that ID, so the code
    // after the block knows which view was missing.
    missingId: {
      id = R.id.check;
      // The order of these lookups decides what gets reported: if check and tv_privacy were both
      // absent, only check would be named.
      AppCompatCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_page_bottom;
      LinearLayout llPageBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPageBottom == null) {
        break missingId;
      }

      id = R.id.ll_pay_bottom;
      FrameLayout llPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPayBottom == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pay_task;
      TextView payTask = ViewBindings.findChildViewById(rootView, id);
      if (payTask == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.task;
      TextView task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityGuideBinding((CoordinatorLayout) rootView, check, close, llPageBottom,
          llPayBottom, llPoint, pager, payTask, player, productDescription, task, tvAgreement,
          tvPrivacy);
    }
    // getResourceName maps the int ID to its full name, e.g.
    // com.ixdeto.tools.pocketscanner:id/player when the player view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
