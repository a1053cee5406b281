/*
 * Binds the item_tool layout, whose LinearLayout root is exposed twice: through getRoot and as the
 * public homePageBottomLayout field. inflate creates the tree and hands it to bind, which resolves
 * the icon ImageView and then the name TextView, throwing a NullPointerException that names the
 * first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homePageBottomLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ItemToolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homePageBottomLayout, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.homePageBottomLayout = homePageBottomLayout;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but attaching waits for addView below, so the returned
    // binding always wraps the item root, never the parent.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once, before icon or name are checked.
      LinearLayout homePageBottomLayout = (LinearLayout) rootView;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemToolBinding((LinearLayout) rootView, homePageBottomLayout, icon, name);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
