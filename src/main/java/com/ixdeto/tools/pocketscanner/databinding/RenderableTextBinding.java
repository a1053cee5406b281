/*
 * Binds a layout whose root is itself a single TextView, so the binding holds just that view and
 * bind performs no child lookups.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdeto.tools.pocketscanner.R;

public final class RenderableTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RenderableTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because the view is added by hand.
    View root = inflater.inflate(R.layout.renderable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderableTextBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check turns a null argument into a
    // NullPointerException naming the parameter, instead of building a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new RenderableTextBinding((TextView) rootView);
  }
}
