/*
 * Binds the item_bank_card layout, whose LinearLayout root is also exposed as the container field,
 * together with a TextView btnSelect, an ImageView ivBankIcon and a TextView tvBankName. inflate
 * feeds bind. bind casts the root first and then looks up the three children, throwing a
 * NullPointerException that names the first one not found. Because container and getRoot return
 * the same object, settings applied through either one affect the whole item.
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

public final class ItemBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView tvBankName;

  private ItemBankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelect,
      @NonNull LinearLayout container, @NonNull ImageView ivBankIcon,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.container = container;
    this.ivBankIcon = ivBankIcon;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as container, so it needs no lookup or null check. This cast runs
      // before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException even when children are also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ivBankIcon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // rootView and container are the same object, cast twice.
      return new ItemBankCardBinding((LinearLayout) rootView, btnSelect, container, ivBankIcon,
          tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
