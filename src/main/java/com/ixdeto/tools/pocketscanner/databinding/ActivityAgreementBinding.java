/*
 * Binds the activity_agreement layout, which holds a web view, title texts, agree and refuse
 * texts, a back image and several containers, to final fields. inflate builds the tree and hands
 * the root to bind. bind looks up the ten children one by one in a fixed order; at the first
 * missing one it leaves its labelled block and throws a NullPointerException naming that id. The
 * constructor is called only when every lookup succeeds, so each public field is non-null, and
 * getRoot returns the LinearLayout root.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

@SuppressWarnings("unchecked")
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final TextView privacyAgreementTitle;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgreementTitle;

  @NonNull
  public final WebView webview;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull LinearLayout bottomView, @NonNull FrameLayout fl, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTel, @NonNull TextView privacyAgreementTitle,
      @NonNull TextView refuse, @NonNull TextView title, @NonNull TextView userAgreementTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomView = bottomView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.llTel = llTel;
    this.privacyAgreementTitle = privacyAgreementTitle;
    this.refuse = refuse;
    this.title = title;
    this.userAgreementTitle = userAgreementTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break carries the id of the view that was
      // not found.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTel;
      LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_title;
      TextView privacyAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTitle == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_agreement_title;
      TextView userAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTitle == null) {
        break missingId;
      }

      // Example: if everything through user_agreement_title resolves but webview is missing, id is
      // R.id.webview at the break and the message names that resource.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // TextView type, so a swap would still compile.
      return new ActivityAgreementBinding((LinearLayout) rootView, agree, bottomView, fl, ivBack,
          llTel, privacyAgreementTitle, refuse, title, userAgreementTitle, webview);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
