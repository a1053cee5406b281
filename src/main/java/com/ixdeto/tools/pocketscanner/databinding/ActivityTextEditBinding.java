/*
 * Binds the views of the activity_text_edit layout, with a FrameLayout root, to typed fields. One
 * of those fields is a GPUImageView from the gpuimage library. inflate builds the layout and
 * defers to bind. bind finds twelve child views in a fixed order and either returns a complete
 * binding or throws for the first one absent. The layout ids are in snake_case, such as fl_image
 * and tv_name, while the fields use camelCase names. Error messages show the resource form.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityTextEditBinding implements ViewBinding {
  /**
   * Root view. bind casts it to FrameLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView crop;

  /**
   * A RecyclerView, unlike crop, export, replace and turnOver, which are TextViews.
   */
  @NonNull
  public final RecyclerView enhance;

  @NonNull
  public final TextView export;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flLanguage;

  /**
   * Library view type. bind's generic lookup casts to GPUImageView, so a different view under
   * R.id.image throws ClassCastException.
   */
  @NonNull
  public final GPUImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final TextView replace;

  @NonNull
  public final TextView turnOver;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  /**
   * Private, invoked only by bind after each of the twelve lookups has returned a view.
   */
  private ActivityTextEditBinding(@NonNull FrameLayout rootView, @NonNull TextView crop,
      @NonNull RecyclerView enhance, @NonNull TextView export, @NonNull FrameLayout flImage,
      @NonNull FrameLayout flLanguage, @NonNull GPUImageView image, @NonNull ImageView ivBack,
      @NonNull FrameLayout mask, @NonNull TextView replace, @NonNull TextView turnOver,
      @NonNull TextView tvLanguage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.export = export;
    this.flImage = flImage;
    this.flLanguage = flLanguage;
    this.image = image;
    this.ivBack = ivBack;
    this.mask = mask;
    this.replace = replace;
    this.turnOver = turnOver;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The returned view is therefore
    // the layout root, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.fl_language;
      FrameLayout flLanguage = ViewBindings.findChildViewById(rootView, id);
      if (flLanguage == null) {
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

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityTextEditBinding((FrameLayout) rootView, crop, enhance, export, flImage,
          flLanguage, image, ivBack, mask, replace, turnOver, tvLanguage, tvName);
    }
    // Resolves the id into its resource name for the error. This itself throws if the id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
