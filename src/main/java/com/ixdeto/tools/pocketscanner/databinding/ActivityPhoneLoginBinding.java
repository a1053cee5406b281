/*
 * Wraps the activity_phone_login layout, exposing its LinearLayout root plus a CheckBox, two
 * EditTexts, an ImageView and four TextViews as final fields. Callers either call inflate, which
 * creates the view tree and then delegates to bind, or call bind on a tree they already have. bind
 * resolves the eight ids in a fixed order and hands them to the private constructor, so an
 * instance exists only with every field set.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginTest;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so bind is the only way in; it assigns without checks and relies on bind to have
   * rejected nulls.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheck,
      @NonNull EditText etCode, @NonNull EditText etPhoneNumber, @NonNull ImageView ivBack,
      @NonNull TextView login, @NonNull TextView loginTest, @NonNull TextView privacyAgreement,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.login = login;
    this.loginTest = loginTest;
    this.privacyAgreement = privacyAgreement;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching here through attachToRoot would make
    // inflate return the parent rather than the layout root, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if both agreement_check and et_code are absent, id still holds
      // R.id.agreement_check when the block is left, so only that name is reported.
      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_test;
      TextView loginTest = ViewBindings.findChildViewById(rootView, id);
      if (loginTest == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((LinearLayout) rootView, agreementCheck, etCode,
          etPhoneNumber, ivBack, login, loginTest, privacyAgreement, userAgreement);
    }
    // getResourceName gives the package:id/name form, for example ending in id/et_code; it throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
