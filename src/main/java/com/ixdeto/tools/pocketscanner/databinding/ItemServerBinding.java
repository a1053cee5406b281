/*
 * Binds the item_server layout, a FrameLayout holding a LinearLayout and six text views, to typed
 * fields. The inflate overloads create the view tree and pass its root to bind. bind resolves all
 * seven ids in a fixed order and constructs the binding only when every one is present. Otherwise
 * it throws, naming the first id it failed to find.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView description;

  /**
   * Stored under llProduct, the camel-case form of the ll_product id, and typed as a LinearLayout
   * rather than a text view.
   */
  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView per;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemServerBinding(@NonNull FrameLayout rootView, @NonNull TextView currency,
      @NonNull TextView description, @NonNull LinearLayout llProduct, @NonNull TextView per,
      @NonNull TextView price, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.currency = currency;
    this.description = description;
    this.llProduct = llProduct;
    this.per = per;
    this.price = price;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root rather than the parent, which
    // bind depends on.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its search so a break leaves it naming the missing view. If per
      // and tag are both absent, the message names per, since it is looked up earlier.
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.per;
      TextView per = ViewBindings.findChildViewById(rootView, id);
      if (per == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ItemServerBinding((FrameLayout) rootView, currency, description, llProduct, per,
          price, tag, title);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
