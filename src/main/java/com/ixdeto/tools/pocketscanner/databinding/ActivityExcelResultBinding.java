/*
 * Binds the activity_excel_result layout, whose root is a LinearLayout, to six typed child views
 * with no nested bindings. inflate creates the tree and always finishes in bind, which looks up
 * each ID in a fixed order. bind returns a complete instance or throws a NullPointerException
 * naming the first missing ID.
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

public final class ActivityExcelResultBinding implements ViewBinding {
  /**
   * Returned by getRoot, already cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView export;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView tvName;

  /**
   * Private and only reached from bind after every view was found, so every public field is
   * non-null.
   */
  private ActivityExcelResultBinding(@NonNull LinearLayout rootView, @NonNull TextView export,
      @NonNull LinearLayout flContent, @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull TextView preview, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.export = export;
    this.flContent = flContent;
    this.image = image;
    this.ivBack = ivBack;
    this.preview = preview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityExcelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, so bind always
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_excel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityExcelResultBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id holding that ID; the order here decides which
    // one is reported when several are absent.
    missingId: {
      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityExcelResultBinding((LinearLayout) rootView, export, flContent, image,
          ivBack, preview, tvName);
    }
    // Turns the failing int ID into its resource name, e.g.
    // com.ixdeto.tools.pocketscanner:id/preview when the preview view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
