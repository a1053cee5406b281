/*
 * Binds the terms popup layout: a FrameLayout root with a title, an agreement text, a continue
 * text and a WebView. inflate loads pop_terms and delegates to bind. bind checks the four IDs in
 * the order agreement, popup_title, tv_continue, webview and fails on the first absent one.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class PopTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final WebView webview;

  private PopTermsBinding(@NonNull FrameLayout rootView, @NonNull TextView agreement,
      @NonNull TextView popupTitle, @NonNull TextView tvContinue, @NonNull WebView webview) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.popupTitle = popupTitle;
    this.tvContinue = tvContinue;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows the parent's layout params. The explicit addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.webview;
      // findChildViewById's generic return type is inferred from this variable. A view with this
      // ID but another class therefore fails with ClassCastException at the assignment, not with
      // the missing-view exception.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all four lookups succeed.
      return new PopTermsBinding((FrameLayout) rootView, agreement, popupTitle, tvContinue, webview);
    }
    // Example: agreement and popup_title exist but tv_continue does not. id then holds
    // R.id.tv_continue, the message names it, and webview is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
