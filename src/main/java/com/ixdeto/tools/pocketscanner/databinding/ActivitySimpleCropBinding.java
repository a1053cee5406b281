/*
 * Binds activity_simple_crop, whose LinearLayout root holds six TextViews and a CropImageView from
 * the smartcropperlib library. inflate produces the tree and passes it to bind. bind resolves the
 * seven ids in alphabetical order and either returns the filled instance or throws, naming the
 * first id that is not present.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;
import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivitySimpleCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auto;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView full;

  /**
   * Typed as the library's CropImageView, so the layout element under oc_img must be that class or
   * a subclass; a plain ImageView there fails with ClassCastException in bind.
   */
  @NonNull
  public final CropImageView ocImg;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  /**
   * Private; bind is the only caller, and it passes the root after casting it.
   */
  private ActivitySimpleCropBinding(@NonNull LinearLayout rootView, @NonNull TextView auto,
      @NonNull TextView cancel, @NonNull TextView done, @NonNull TextView full,
      @NonNull CropImageView ocImg, @NonNull TextView turnLeft, @NonNull TextView turnRight) {
    this.rootView = rootView;
    this.auto = auto;
    this.cancel = cancel;
    this.done = done;
    this.full = full;
    this.ocImg = ocImg;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Suits the case where the root will be placed later, for example by setContentView(getRoot()),
   * because nothing is attached here.
   */
  @NonNull
  public static ActivitySimpleCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout root and not parent.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_simple_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.full;
      TextView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      // If oc_img is missing after the four TextViews are found, the block is left with id equal
      // to R.id.oc_img, so the message names oc_img.
      id = R.id.oc_img;
      CropImageView ocImg = ViewBindings.findChildViewById(rootView, id);
      if (ocImg == null) {
        break missingId;
      }

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turn_right;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      return new ActivitySimpleCropBinding((LinearLayout) rootView, auto, cancel, done, full, ocImg,
          turnLeft, turnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
