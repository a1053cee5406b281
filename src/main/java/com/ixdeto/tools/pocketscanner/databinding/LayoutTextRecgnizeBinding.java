/*
 * Binds layout_text_recgnize, a FrameLayout root holding two TextViews, print and write. inflate
 * builds the view tree and delegates to bind, which looks up print first and then write. bind
 * either returns a binding holding both views or throws a NullPointerException naming the first
 * absent id. getRoot returns the FrameLayout that contains both views.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutTextRecgnizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView print;

  @NonNull
  public final TextView write;

  private LayoutTextRecgnizeBinding(@NonNull FrameLayout rootView, @NonNull TextView print,
      @NonNull TextView write) {
    this.rootView = rootView;
    this.print = print;
    this.write = write;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextRecgnizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextRecgnizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. Attaching happens on the
    // next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_recgnize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextRecgnizeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    // The two lookups share one failure path: a break skips the return, and control falls to the
    // exception after the block. If print is missing, write is not searched for.
    missingId: {
      id = R.id.print;
      TextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.write;
      TextView write = ViewBindings.findChildViewById(rootView, id);
      if (write == null) {
        break missingId;
      }

      // Casts the root only after both views are found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new LayoutTextRecgnizeBinding((FrameLayout) rootView, print, write);
    }
    // id at this point is the first of print or write that was not found, and its resource name
    // forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
