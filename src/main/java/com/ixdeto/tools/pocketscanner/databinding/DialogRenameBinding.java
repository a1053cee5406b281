/*
 * Binds the dialog_rename layout, whose FrameLayout root holds two TextViews, an EditText, a
 * nested LinearLayout and an ImageView as final fields. inflate builds the tree and calls bind,
 * which resolves the five ids in order and throws on the first missing one. Code holding a
 * returned binding can therefore use every field without null checks.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogRenameBinding implements ViewBinding {
  /**
   * Root is a FrameLayout here, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnTask;

  @NonNull
  public final EditText etAlbumName;

  /**
   * A LinearLayout container found inside the root, separate from the root view itself.
   */
  @NonNull
  public final LinearLayout flRecharge;

  @NonNull
  public final ImageView ivClear;

  /**
   * Called only from bind, after all five views are found.
   */
  private DialogRenameBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnTask, @NonNull EditText etAlbumName, @NonNull LinearLayout flRecharge,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTask = btnTask;
    this.etAlbumName = etAlbumName;
    this.flRecharge = flRecharge;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so on request and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The order is btn_cancel, btn_task, et_album_name, fl_recharge, iv_clear. A null at
    // et_album_name, say, reports that id and skips the last two.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_task;
      TextView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.et_album_name;
      EditText etAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (etAlbumName == null) {
        break missingId;
      }

      id = R.id.fl_recharge;
      LinearLayout flRecharge = ViewBindings.findChildViewById(rootView, id);
      if (flRecharge == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout root would throw ClassCastException.
      return new DialogRenameBinding((FrameLayout) rootView, btnCancel, btnTask, etAlbumName,
          flRecharge, ivClear);
    }
    // Puts the resource name of the absent id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
