/*
 * Binds the dialog_bind_bank layout, a LinearLayout root holding two EditTexts, etIdCard and
 * etRealName, and two TextViews, btnNext and tvAgreement. inflate feeds bind, which resolves the
 * four children by id and stops at the first one that is absent. The binding only holds
 * references. Reading text from the EditTexts and reacting to btnNext are left to the code that
 * holds the binding, which reaches the views through the public final fields and shows the tree
 * returned by getRoot.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogBindBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final TextView tvAgreement;

  private DialogBindBankBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText etIdCard, @NonNull EditText etRealName, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      // The declared EditText type is applied at this assignment, so a view with the etIdCard id
      // that is of another class fails with a ClassCastException.
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new DialogBindBankBinding((LinearLayout) rootView, btnNext, etIdCard, etRealName,
          tvAgreement);
    }
    // This line is reached only after a break, so id names exactly one missing child even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
