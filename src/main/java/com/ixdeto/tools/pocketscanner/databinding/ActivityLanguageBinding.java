/*
 * Binds R.layout.activity_language: a LinearLayout root with an included title layout and a
 * RecyclerView stored as language. bind wraps the include's root in a LayoutTitleThirdBinding and
 * finds the list. It returns an instance only when both ids resolve; otherwise it throws with the
 * missing id's resource name. The inflate overloads differ only in whether a parent is given and
 * attached to.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Gives access to the included title's views through their own binding, not as a single View.
   */
  @NonNull
  public final LayoutTitleThirdBinding includeTitle;

  @NonNull
  public final RecyclerView language;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleThirdBinding includeTitle, @NonNull RecyclerView language) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.language = language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View includeTitle;
      id = R.id.include_title;
      // The view found here becomes the root passed to the nested binding below.
      includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleThirdBinding binding_includeTitle = LayoutTitleThirdBinding.bind(includeTitle);

      id = R.id.language;
      RecyclerView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The LinearLayout cast means the layout's top element must be a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_includeTitle, language);
    }
    // id names the include if it was missing, otherwise the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
