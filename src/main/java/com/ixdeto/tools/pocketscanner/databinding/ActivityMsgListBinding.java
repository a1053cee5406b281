/*
 * Binds R.layout.activity_msg_list under a LinearLayout root: a TextView, an ImageView, a
 * RecyclerView, an inner LinearLayout and a SmartRefreshLayout from the scwang refresh library.
 * The inflate methods inflate the layout and delegate to bind. bind resolves the five ids in the
 * order written and either constructs the binding or throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The one view of a third-party type here; the layout must use
   * com.scwang.smart.refresh.layout.SmartRefreshLayout under this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only from bind, with views already found.
   */
  private ActivityMsgListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKf,
      @NonNull ImageView ivBack, @NonNull RecyclerView list, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnKf = btnKf;
    this.ivBack = ivBack;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional attach happens next through parent.addView.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnKf;
      TextView btnKf = ViewBindings.findChildViewById(rootView, id);
      if (btnKf == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // At this point all five views exist; the root cast requires a LinearLayout top element.
      return new ActivityMsgListBinding((LinearLayout) rootView, btnKf, ivBack, list, llEmpty,
          refreshLayout);
    }
    // For example, a layout without llEmpty passes the first three checks and reports llEmpty
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
