/*
 * Binds the activity_base layout, rooted at a FrameLayout, to typed fields. inflate builds the
 * tree and passes its root to bind. bind takes the root as the base field and then resolves, by id
 * and in this order, a content text view, an inner frame layout, a background image, a linear
 * layout and a title text view. A missing child ends the search with a NullPointerException naming
 * its resource; when all are found, the constructor stores them and getRoot returns the root.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout base;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout flBase;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView title;

  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout base,
      @NonNull TextView content, @NonNull FrameLayout flBase, @NonNull ImageView ivBg,
      @NonNull LinearLayout llToast, @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.content = content;
    this.flBase = flBase;
    this.ivBg = ivBg;
    this.llToast = llToast;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // base is the root cast directly, so base and rootView hold the same FrameLayout and no
      // lookup can fail for it.
      FrameLayout base = (FrameLayout) rootView;

      // This content id is the app's own R.id.content from the imported R class, which is separate
      // from android.R.id.content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_base;
      FrameLayout flBase = ViewBindings.findChildViewById(rootView, id);
      if (flBase == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayout llToast = ViewBindings.findChildViewById(rootView, id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so none of the non-null fields is left unset.
      return new ActivityBaseBinding((FrameLayout) rootView, base, content, flBase, ivBg, llToast,
          title);
    }
    // Example: if fl_base is missing, id equals R.id.fl_base here, the message names it, and iv_bg
    // onward are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
