/*
 * Binds the activity_account_setting layout. inflate builds the view tree and passes the root to
 * bind, which resolves three frame layouts, the included title and two text views by id and keeps
 * them in final fields alongside the LinearLayout root. The lookups run in a fixed order and stop
 * at the first absent view, which bind reports as a NullPointerException carrying the resource
 * name, so no partial binding is returned. Callers use getRoot to get the view to display and the
 * public fields to reach its children.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

@SuppressWarnings("unchecked")
public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAccountPhone;

  @NonNull
  public final FrameLayout flAccountPwd;

  @NonNull
  public final FrameLayout flAccountWechat;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLogout;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAccountPhone, @NonNull FrameLayout flAccountPwd,
      @NonNull FrameLayout flAccountWechat, @NonNull LayoutTitleBinding includeTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.flAccountPhone = flAccountPhone;
    this.flAccountPwd = flAccountPwd;
    this.flAccountWechat = flAccountWechat;
    this.includeTitle = includeTitle;
    this.tvDelete = tvDelete;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; adding to it is
    // done separately so bind sees the inflated root.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_account_phone;
      FrameLayout flAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (flAccountPhone == null) {
        break missingId;
      }

      id = R.id.fl_account_pwd;
      FrameLayout flAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (flAccountPwd == null) {
        break missingId;
      }

      id = R.id.fl_account_wechat;
      FrameLayout flAccountWechat = ViewBindings.findChildViewById(rootView, id);
      if (flAccountWechat == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is found as a plain View, and its own binding class then resolves the views
      // inside it; any check on those inner views is done by LayoutTitleBinding.bind, not by this
      // block.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout, matching the return
      // type of getRoot.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, flAccountPhone, flAccountPwd,
          flAccountWechat, binding_includeTitle, tvDelete, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
