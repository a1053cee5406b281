/*
 * Binds the six child views of the activity_text_result layout and its LinearLayout root to typed
 * fields. inflate creates the layout and passes its root to bind. bind resolves each id in order
 * and either builds a binding with all fields set or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ActivityTextResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a different root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  /**
   * An EditText, the only editable view here; the rest are TextViews and one ImageView.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView export;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private. bind calls it only after every lookup succeeded, so no field is null.
   */
  private ActivityTextResultBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull EditText etContent, @NonNull TextView export, @NonNull ImageView ivBack,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.copy = copy;
    this.etContent = etContent;
    this.export = export;
    this.ivBack = ivBack;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and attaching happens separately below, so the view
    // passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityTextResultBinding((LinearLayout) rootView, copy, etContent, export,
          ivBack, tvCount, tvName);
    }
    // Builds the message from the resource name of the failing id. This lookup can throw if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
