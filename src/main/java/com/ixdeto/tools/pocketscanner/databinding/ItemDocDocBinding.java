/*
 * Binds the item_doc_doc layout, whose root is a LinearLayout, to eight typed child references
 * that include a delete icon. Either inflate overload inflates the layout and hands the root to
 * bind. bind resolves every child id in a fixed order and builds the binding only when all eight
 * are found. Otherwise it throws, naming the id that failed.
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

public final class ItemDocDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rename;

  @NonNull
  public final TextView type;

  private ItemDocDocBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull ImageView delete, @NonNull ImageView img,
      @NonNull ImageView more, @NonNull TextView name, @NonNull ImageView rename,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.img = img;
    this.more = more;
    this.name = name;
    this.rename = rename;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_doc_doc, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each search so that a break leaves it naming the missing view. With
      // delete and type both missing, the message reports delete, the earlier of the two.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rename;
      ImageView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type would be.
      return new ItemDocDocBinding((LinearLayout) rootView, content, date, delete, img, more, name,
          rename, type);
    }
    // getResourceName gives the readable name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
