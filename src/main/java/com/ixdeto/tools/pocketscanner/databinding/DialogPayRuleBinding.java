/*
 * Binds the dialog_pay_rule layout, whose ConstraintLayout root holds one ImageView and ten
 * TextViews exposed as final fields. inflate builds the tree from R.layout.dialog_pay_rule, then
 * bind looks up all eleven ids in a fixed order and throws on the first one absent. Field names
 * mirror the layout ids, so textView, textView5, textView6 and textView8 are separate views with
 * separate ids, not a sequence.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogPayRuleBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root is a ConstraintLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, this is non-null after a successful bind.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDateOne;

  @NonNull
  public final TextView tvDateThree;

  @NonNull
  public final TextView tvDateTwo;

  @NonNull
  public final TextView tvFirstDes;

  @NonNull
  public final TextView tvNextDateDes;

  @NonNull
  public final TextView tvTask;

  /**
   * Argument order matches the lookup order in bind. Swapping two TextView arguments would still
   * compile, so keep this order in step with bind.
   */
  private DialogPayRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView tvDateOne, @NonNull TextView tvDateThree,
      @NonNull TextView tvDateTwo, @NonNull TextView tvFirstDes, @NonNull TextView tvNextDateDes,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvDateOne = tvDateOne;
    this.tvDateThree = tvDateThree;
    this.tvDateTwo = tvDateTwo;
    this.tvFirstDes = tvFirstDes;
    this.tvNextDateDes = tvNextDateDes;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRuleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Eleven lookups run in order, and a null at any one breaks out with id left on it. If
    // tv_date_three is absent, for instance, the error names tv_date_three, and tv_date_two onward
    // are not searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ids textView through textView8 are each looked up separately, and none of them is
      // optional.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_date_one;
      TextView tvDateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOne == null) {
        break missingId;
      }

      id = R.id.tv_date_three;
      TextView tvDateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDateThree == null) {
        break missingId;
      }

      id = R.id.tv_date_two;
      TextView tvDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTwo == null) {
        break missingId;
      }

      id = R.id.tv_first_des;
      TextView tvFirstDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDes == null) {
        break missingId;
      }

      id = R.id.tv_next_date_des;
      TextView tvNextDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDateDes == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, not a LinearLayout. Any other type throws
      // ClassCastException.
      return new DialogPayRuleBinding((ConstraintLayout) rootView, imageView, textView, textView5,
          textView6, textView8, tvDateOne, tvDateThree, tvDateTwo, tvFirstDes, tvNextDateDes,
          tvTask);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
