/*
 * Gives typed access to the five child views of the item_doc_edit layout: a check icon, date,
 * image, name and type. The inflate methods create the layout and delegate to bind. bind resolves
 * the children in a fixed order and returns a binding only when all five exist. A missing child
 * stops the search and raises an exception naming its id.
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

public final class ItemDocEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  private ItemDocEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView date, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.check = check;
    this.date = date;
    this.img = img;
    this.name = name;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects. Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_doc_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is reported: if check is absent, the exception names check
      // even when later views are absent as well.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a wrong root type surfaces
      // only when no child is missing.
      return new ItemDocEditBinding((LinearLayout) rootView, check, date, img, name, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
