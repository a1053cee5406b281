/*
 * Binds the activity_crop_result layout to typed fields. inflate inflates the layout and hands its
 * root to bind, which finds nine views by id in a fixed order and passes them with the root to the
 * private constructor. If any id finds no view, the lookups stop and a NullPointerException names
 * that resource, so no half-bound instance is returned. getRoot returns the root as a
 * LinearLayout, so the root must have that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityCropResultBinding implements ViewBinding {
  /**
   * Set once from the bind argument and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final RecyclerView enhance;

  @NonNull
  public final TextView export;

  @NonNull
  public final GPUImageView image;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView replace;

  @NonNull
  public final TextView turnOver;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance is created by bind after all views were found; it performs no
   * checks of its own.
   */
  private ActivityCropResultBinding(@NonNull LinearLayout rootView, @NonNull TextView crop,
      @NonNull RecyclerView enhance, @NonNull TextView export, @NonNull GPUImageView image,
      @NonNull LinearLayout imageGroup, @NonNull ImageView ivBack, @NonNull TextView replace,
      @NonNull TextView turnOver, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.export = export;
    this.image = image;
    this.imageGroup = imageGroup;
    this.ivBack = ivBack;
    this.replace = replace;
    this.turnOver = turnOver;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not the parent, keeping
    // bind's cast valid; attaching is done by hand. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_crop_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, since the cast before construction
   * throws ClassCastException for other types.
   */
  @NonNull
  public static ActivityCropResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if image is
    // found but image_group is not, the message names R.id.image_group.
    missingId: {
      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.enhance;
      RecyclerView enhance = ViewBindings.findChildViewById(rootView, id);
      if (enhance == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.image;
      GPUImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.replace;
      TextView replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.turn_over;
      TextView turnOver = ViewBindings.findChildViewById(rootView, id);
      if (turnOver == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only once all nine lookups returned a view.
      return new ActivityCropResultBinding((LinearLayout) rootView, crop, enhance, export, image,
          imageGroup, ivBack, replace, turnOver, tvName);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
