/*
 * Binds layout_translate, a LinearLayout root holding from and to TextViews and a trans ImageView.
 * inflate creates the tree and delegates to bind. bind looks up from, to and trans in that order
 * and throws, naming the first id it cannot find. A returned binding therefore holds all three
 * views, with the root available through getRoot.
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

public final class LayoutTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView to;

  @NonNull
  public final ImageView trans;

  private LayoutTranslateBinding(@NonNull LinearLayout rootView, @NonNull TextView from,
      @NonNull TextView to, @NonNull ImageView trans) {
    this.rootView = rootView;
    this.from = from;
    this.to = to;
    this.trans = trans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container or attachment. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind is given the layout root. Attaching is done afterwards
    // when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateBinding bind(@NonNull View rootView) {
    // Carries the id being searched for out of the labeled block, so the error names the view that
    // was not found.
    int id;
    // A missing view breaks to the shared exception instead of reaching the return. For example,
    // with from found and to missing, id is R.id.to and trans is never searched for.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.trans;
      ImageView trans = ViewBindings.findChildViewById(rootView, id);
      if (trans == null) {
        break missingId;
      }

      // Reached only with from, to and trans all found. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new LayoutTranslateBinding((LinearLayout) rootView, from, to, trans);
    }
    // Every break arrives here. The recorded id becomes a resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
