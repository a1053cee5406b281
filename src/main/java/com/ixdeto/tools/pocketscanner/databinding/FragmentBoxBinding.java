/*
 * Gives typed access to the fragment_box layout: a CoordinatorLayout root holding a member
 * ImageView, a date TextView and four RecyclerViews named rcDoc, rcImage, rcRecognize and rcScan.
 * The inflate overloads inflate the layout without attaching, add it to the parent if asked, and
 * hand it to bind. bind resolves the six views in field order and either returns a binding holding
 * all of them or throws, so code using the fields can skip null checks.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class FragmentBoxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final RecyclerView rcDoc;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final RecyclerView rcRecognize;

  @NonNull
  public final RecyclerView rcScan;

  @NonNull
  public final TextView tvDate;

  private FragmentBoxBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivMember,
      @NonNull RecyclerView rcDoc, @NonNull RecyclerView rcImage,
      @NonNull RecyclerView rcRecognize, @NonNull RecyclerView rcScan, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.rcDoc = rcDoc;
    this.rcImage = rcImage;
    this.rcRecognize = rcRecognize;
    this.rcScan = rcScan;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById walks the root's children in order and returns the first match beneath
      // them, or null, which sends control to the throw with id still set to the failing lookup.
      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.rc_doc;
      RecyclerView rcDoc = ViewBindings.findChildViewById(rootView, id);
      if (rcDoc == null) {
        break missingId;
      }

      id = R.id.rc_image;
      RecyclerView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_recognize;
      RecyclerView rcRecognize = ViewBindings.findChildViewById(rootView, id);
      if (rcRecognize == null) {
        break missingId;
      }

      id = R.id.rc_scan;
      RecyclerView rcScan = ViewBindings.findChildViewById(rootView, id);
      if (rcScan == null) {
        break missingId;
      }

      // tv_date is checked last, so if both rc_scan and tv_date were missing, only rc_scan would
      // be reported.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast needs the view passed to bind to be a CoordinatorLayout; binding a different
      // root fails with ClassCastException even after every child was found.
      return new FragmentBoxBinding((CoordinatorLayout) rootView, ivMember, rcDoc, rcImage,
          rcRecognize, rcScan, tvDate);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; the
    // exception type is NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
