/*
 * Gives typed access to the views of the activity_subscription layout, whose root is a
 * FrameLayout. Instances come only from bind: either directly on an existing view tree, or through
 * inflate, which builds the layout first and then hands its root over. bind resolves nineteen
 * child ids one after another, stops at the first one it cannot find, and reports that id in a
 * NullPointerException. A returned binding therefore has every public field set. Some fields use
 * view types from the app's own views package, and a few have the same type under different ids.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;
import com.ixdeto.tools.pocketscanner.views.BannerView;
import com.ixdeto.tools.pocketscanner.views.MarqueeRecyclerView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts the incoming view to FrameLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own BannerView. findChildViewById is generic, so the assignment in bind
   * casts the found view, and a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivAgreementCheck;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivBankCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llWechat;

  /**
   * marqueeFunctions and marqueeRow share the MarqueeRecyclerView type but come from separate ids,
   * so each is a distinct view.
   */
  @NonNull
  public final MarqueeRecyclerView marqueeFunctions;

  @NonNull
  public final MarqueeRecyclerView marqueeRow;

  /**
   * rbAlipay, rbBank and rbWechat are plain TextViews, so they carry no checked state of their
   * own.
   */
  @NonNull
  public final TextView rbAlipay;

  @NonNull
  public final TextView rbBank;

  @NonNull
  public final TextView rbWechat;

  /**
   * Declared as LinearLayout, so only LinearLayout members are available through this field
   * without a further cast.
   */
  @NonNull
  public final LinearLayout rgPayment;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * A NestedScrollView. It is looked up like every other field and can sit at any depth below the
   * root.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAgreement;

  private ActivitySubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView bannerView, @NonNull TextView btnSubscribe,
      @NonNull ImageView ivAgreementCheck, @NonNull ImageView ivAlipayCheck,
      @NonNull ImageView ivBankCheck, @NonNull ImageView ivClose,
      @NonNull ImageView ivWechatCheck, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llWechat,
      @NonNull MarqueeRecyclerView marqueeFunctions, @NonNull MarqueeRecyclerView marqueeRow,
      @NonNull TextView rbAlipay, @NonNull TextView rbBank, @NonNull TextView rbWechat,
      @NonNull LinearLayout rgPayment, @NonNull RecyclerView rvPlans,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnSubscribe = btnSubscribe;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivBankCheck = ivBankCheck;
    this.ivClose = ivClose;
    this.ivWechatCheck = ivWechatCheck;
    this.llAlipay = llAlipay;
    this.llBank = llBank;
    this.llWechat = llWechat;
    this.marqueeFunctions = marqueeFunctions;
    this.marqueeRow = marqueeRow;
    this.rbAlipay = rbAlipay;
    this.rbBank = rbBank;
    this.rbWechat = rbWechat;
    this.rgPayment = rgPayment;
    this.rvPlans = rvPlans;
    this.scrollContent = scrollContent;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create matching layout params
    // while keeping the returned view as the layout root. Attaching with true would instead return
    // the parent, and the root cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run after the optional addView, so a missing id throws even though the root may
    // already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivAgreementCheck;
      ImageView ivAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementCheck == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheck;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.ivBankCheck;
      ImageView ivBankCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWechatCheck;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.marqueeFunctions;
      MarqueeRecyclerView marqueeFunctions = ViewBindings.findChildViewById(rootView, id);
      if (marqueeFunctions == null) {
        break missingId;
      }

      id = R.id.marqueeRow;
      MarqueeRecyclerView marqueeRow = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRow == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      TextView rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbBank;
      TextView rbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbBank == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      TextView rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rgPayment;
      LinearLayout rgPayment = ViewBindings.findChildViewById(rootView, id);
      if (rgPayment == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeeded.
      return new ActivitySubscriptionBinding((FrameLayout) rootView, bannerView, btnSubscribe,
          ivAgreementCheck, ivAlipayCheck, ivBankCheck, ivClose, ivWechatCheck, llAlipay, llBank,
          llWechat, marqueeFunctions, marqueeRow, rbAlipay, rbBank, rbWechat, rgPayment, rvPlans,
          scrollContent, tvAgreement);
    }
    // getResourceName formats the failing id from the root's resources; an id those resources do
    // not contain makes this line throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
