/*
 * Binds the activity_common_result layout to typed fields. inflate inflates it and hands the root
 * to bind, which finds nine views by id in a fixed order and passes them with the root to the
 * private constructor. The first id that yields no view stops the lookups with a
 * NullPointerException naming that resource, so a partly bound object is never returned. The root
 * must be a LinearLayout, which getRoot returns with that narrower type.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityCommonResultBinding implements ViewBinding {
  /**
   * Stored from the bind argument and exposed only through getRoot.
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
  public final FrameLayout flImage;

  @NonNull
  public final GPUImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView replace;

  @NonNull
  public final TextView turnOver;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found every view; it assigns its arguments
   * without checks.
   */
  private ActivityCommonResultBinding(@NonNull LinearLayout rootView, @NonNull TextView crop,
      @NonNull RecyclerView enhance, @NonNull TextView export, @NonNull FrameLayout flImage,
      @NonNull GPUImageView image, @NonNull ImageView ivBack, @NonNull TextView replace,
      @NonNull TextView turnOver, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.export = export;
    this.flImage = flImage;
    this.image = image;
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
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root that bind casts, not
    // the parent; attaching happens by hand below. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_common_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, since a different type fails the cast
   * with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCommonResultBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Because id changes before each lookup, a break leaves it on the failing view; if crop and
    // enhance are found but export is missing, the message names R.id.export.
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

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.image;
      GPUImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Runs only when all nine lookups returned a view.
      return new ActivityCommonResultBinding((LinearLayout) rootView, crop, enhance, export,
          flImage, image, ivBack, replace, turnOver, tvName);
    }
    // The numeric id becomes its resource name, so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
