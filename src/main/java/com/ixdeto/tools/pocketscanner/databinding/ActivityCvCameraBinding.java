/*
 * Holds typed references into the inflated activity_cv_camera layout: the root FrameLayout,
 * sixteen child views and one nested CreateScaleProgressBinding for an included layout. Both
 * inflate overloads end in bind, and callers with an already inflated view can call bind directly.
 * bind looks up each child by resource ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. The private constructor runs only after every
 * lookup succeeds, so each public field is non-null once an instance exists.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

import me.pqpo.smartcropperlib.view.CropImageView;

import org.opencv.android.JavaCameraView;

public final class ActivityCvCameraBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView autoCrop;

  @NonNull
  public final TextView autoFlash;

  @NonNull
  public final TextView autoGrid;

  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final JavaCameraView cameraView;

  @NonNull
  public final LinearLayout flReplace;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView idTitle;

  /**
   * Holds a binding for the included subtree rather than a plain view, so its inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final CreateScaleProgressBinding includeCreateProgress;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mutable;

  @NonNull
  public final CropImageView ocImg;

  @NonNull
  public final ImageView takePhoto;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor just stores the references.
   */
  private ActivityCvCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView album,
      @NonNull TextView autoCrop, @NonNull TextView autoFlash, @NonNull TextView autoGrid,
      @NonNull TextView back, @NonNull FrameLayout cameraPreview,
      @NonNull JavaCameraView cameraView, @NonNull LinearLayout flReplace,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView idTitle,
      @NonNull CreateScaleProgressBinding includeCreateProgress, @NonNull ImageView indicator,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout, @NonNull TextView mutable,
      @NonNull CropImageView ocImg, @NonNull ImageView takePhoto) {
    this.rootView = rootView;
    this.album = album;
    this.autoCrop = autoCrop;
    this.autoFlash = autoFlash;
    this.autoGrid = autoGrid;
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.cameraView = cameraView;
    this.flReplace = flReplace;
    this.horizontalScrollView = horizontalScrollView;
    this.idTitle = idTitle;
    this.includeCreateProgress = includeCreateProgress;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.mutable = mutable;
    this.ocImg = ocImg;
    this.takePhoto = takePhoto;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCvCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the root is added by hand only when attachToParent is true,
   * and in that case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCvCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent but still return the layout's own root, which bind needs instead of parent.
    View root = inflater.inflate(R.layout.activity_cv_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads share bind's lookup and failure rules because binding is always the last
    // step.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout or the final cast throws ClassCastException; a view inflated
   * from a different layout fails at its first absent ID instead.
   */
  @NonNull
  public static ActivityCvCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure exit: each failed lookup breaks out with id still
    // holding the ID that was not found. Because lookups run in this fixed order, only the first
    // absent view is reported even if several are missing.
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.auto_crop;
      TextView autoCrop = ViewBindings.findChildViewById(rootView, id);
      if (autoCrop == null) {
        break missingId;
      }

      id = R.id.auto_flash;
      TextView autoFlash = ViewBindings.findChildViewById(rootView, id);
      if (autoFlash == null) {
        break missingId;
      }

      id = R.id.auto_grid;
      TextView autoGrid = ViewBindings.findChildViewById(rootView, id);
      if (autoGrid == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_view;
      JavaCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.fl_replace;
      LinearLayout flReplace = ViewBindings.findChildViewById(rootView, id);
      if (flReplace == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.include_create_progress;
      View includeCreateProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateProgress == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to
      // CreateScaleProgressBinding.bind as the root of its own binding.
      CreateScaleProgressBinding binding_includeCreateProgress = CreateScaleProgressBinding.bind(includeCreateProgress);

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mutable;
      TextView mutable = ViewBindings.findChildViewById(rootView, id);
      if (mutable == null) {
        break missingId;
      }

      id = R.id.oc_img;
      CropImageView ocImg = ViewBindings.findChildViewById(rootView, id);
      if (ocImg == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded and the nested binding was built; the cast
      // matches the FrameLayout type that getRoot promises.
      return new ActivityCvCameraBinding((FrameLayout) rootView, album, autoCrop, autoFlash,
          autoGrid, back, cameraPreview, cameraView, flReplace, horizontalScrollView, idTitle,
          binding_includeCreateProgress, indicator, ivBack, linearLayout, mutable, ocImg,
          takePhoto);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, so a
    // missing take_photo view gives a message ending in
    // com.ixdeto.tools.pocketscanner:id/take_photo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
