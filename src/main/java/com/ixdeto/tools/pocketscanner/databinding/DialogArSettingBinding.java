/*
 * Binds the dialog_ar_setting layout, a LinearLayout root with two ImageViews, close and
 * flatFocus, and five TextViews: confirm plus the four unit views unitCm, unitFt, unitIn and
 * unitM. inflate creates the tree and passes it to bind, which collects all seven children in a
 * fixed order before calling the private constructor. Nothing here links the unit views to one
 * another; any choice among them is made by the caller through these public final fields.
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

public final class DialogArSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView flatFocus;

  @NonNull
  public final TextView unitCm;

  @NonNull
  public final TextView unitFt;

  @NonNull
  public final TextView unitIn;

  @NonNull
  public final TextView unitM;

  private DialogArSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull ImageView flatFocus, @NonNull TextView unitCm,
      @NonNull TextView unitFt, @NonNull TextView unitIn, @NonNull TextView unitM) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.flatFocus = flatFocus;
    this.unitCm = unitCm;
    this.unitFt = unitFt;
    this.unitIn = unitIn;
    this.unitM = unitM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups run in turn. If the sixth, unit_in, is missing, the first five results are
      // dropped and the message names unit_in, so each call yields either all seven views or none.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flat_focus;
      // findChildViewById is generic, so the ImageView type is applied at this assignment. If the
      // view with the flat_focus id is not an ImageView, a ClassCastException is thrown here
      // rather than the missing-view error.
      ImageView flatFocus = ViewBindings.findChildViewById(rootView, id);
      if (flatFocus == null) {
        break missingId;
      }

      id = R.id.unit_cm;
      TextView unitCm = ViewBindings.findChildViewById(rootView, id);
      if (unitCm == null) {
        break missingId;
      }

      id = R.id.unit_ft;
      TextView unitFt = ViewBindings.findChildViewById(rootView, id);
      if (unitFt == null) {
        break missingId;
      }

      id = R.id.unit_in;
      TextView unitIn = ViewBindings.findChildViewById(rootView, id);
      if (unitIn == null) {
        break missingId;
      }

      id = R.id.unit_m;
      TextView unitM = ViewBindings.findChildViewById(rootView, id);
      if (unitM == null) {
        break missingId;
      }

      // Every argument that reaches the constructor has passed its null check, which lets the
      // fields carry @NonNull.
      return new DialogArSettingBinding((LinearLayout) rootView, close, confirm, flatFocus, unitCm,
          unitFt, unitIn, unitM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
