/*
 * Binds the six named views of R.layout.activity_login under a LinearLayout root: a CheckBox, an
 * ImageView and four TextViews. Callers obtain it from inflate, which inflates the layout and
 * passes it to bind, or from bind on an existing tree. bind checks the ids in a fixed order and
 * stops at the first one not found. So a returned instance has every field set, and a failed bind
 * yields no instance at all.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding keeps the widget itself, not its checked state, so reads through it reflect the
   * current state.
   */
  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loginByGuest;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView userAgreement;

  /**
   * Takes the views bind has already checked, in the same order bind finds them.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheck,
      @NonNull ImageView ivBack, @NonNull TextView loginByGuest, @NonNull TextView loginByWechat,
      @NonNull TextView privacyAgreement, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.ivBack = ivBack;
    this.loginByGuest = loginByGuest;
    this.loginByWechat = loginByWechat;
    this.privacyAgreement = privacyAgreement;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreement_check;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_by_guest;
      TextView loginByGuest = ViewBindings.findChildViewById(rootView, id);
      if (loginByGuest == null) {
        break missingId;
      }

      id = R.id.login_by_wechat;
      TextView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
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

      // Reached only after all six lookups succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, agreementCheck, ivBack, loginByGuest,
          loginByWechat, privacyAgreement, userAgreement);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
