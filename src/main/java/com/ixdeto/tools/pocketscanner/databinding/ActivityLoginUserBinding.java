/*
 * Binds the ten named views of R.layout.activity_login_user under a LinearLayout root: two
 * EditTexts, two ImageViews, one inner LinearLayout and five TextViews. inflate turns the layout
 * into a view tree and passes its root to bind. bind resolves each id in sequence and builds the
 * instance only once all ten are present. Nothing else is cached, so text typed into the EditTexts
 * is read from the widgets, not from this class.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityLoginUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout element behind this id must be a TextView or a subclass for
   * the lookup to succeed.
   */
  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreementCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final TextView tvAgreementCheck;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private; the only caller is bind, after every view has been found.
   */
  private ActivityLoginUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSendCode,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivAgreementCheck,
      @NonNull ImageView ivBack, @NonNull LinearLayout llWechatLogin,
      @NonNull TextView tvAgreementCheck, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivBack = ivBack;
    this.llWechatLogin = llWechatLogin;
    this.tvAgreementCheck = tvAgreementCheck;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached from parent in both cases. Attaching is done by the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSendCode;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The ids mix two spellings, such as ivAgreementCheck and et_phone. Each must match the
      // layout exactly as written, or its lookup returns null and bind throws.
      id = R.id.ivAgreementCheck;
      ImageView ivAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementCheck == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_wechat_login;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tvAgreementCheck;
      TextView tvAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementCheck == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws a ClassCastException here
      // even though all ids resolved.
      return new ActivityLoginUserBinding((LinearLayout) rootView, btnSendCode, etCode, etPhone,
          ivAgreementCheck, ivBack, llWechatLogin, tvAgreementCheck, tvLogin, tvPrivacyPolicy,
          tvUserAgreement);
    }
    // If, say, et_code is missing, the checks stop right after btnSendCode and the message names
    // et_code's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
