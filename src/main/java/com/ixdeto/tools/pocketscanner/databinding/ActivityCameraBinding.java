/*
 * Binds the activity_camera layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up eighteen views by id in a fixed order and passes them with the root
 * to the private constructor. One of those views is an included layout, which is wrapped in its
 * own binding. The first id that finds no view stops the lookups and ends in a
 * NullPointerException naming that id, so a partly filled binding is never returned. After
 * construction every field is final and just holds the view that was found, so callers read
 * controls from it instead of searching again.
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

import com.otaliastudios.cameraview.CameraView;
import com.ixdeto.tools.pocketscanner.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The root passed to bind is private and reachable only through getRoot, which narrows
   * ViewBinding's View return type to FrameLayout.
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
  public final CameraView cameraView;

  @NonNull
  public final LinearLayout flMaskReplace;

  @NonNull
  public final LinearLayout flReplace;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView idTitle;

  /**
   * Holds the binding that bind builds from the included layout's root view, rather than that view
   * itself.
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
   * Private, so every instance comes from bind after each view has been found; it only stores its
   * arguments and checks nothing itself.
   */
  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull TextView album,
      @NonNull TextView autoCrop, @NonNull TextView autoFlash, @NonNull TextView autoGrid,
      @NonNull TextView back, @NonNull FrameLayout cameraPreview, @NonNull CameraView cameraView,
      @NonNull LinearLayout flMaskReplace, @NonNull LinearLayout flReplace,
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
    this.flMaskReplace = flMaskReplace;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller is responsible for placing getRoot
   * into a view hierarchy.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies layout params and the returned
    // View is the layout's own root, which bind needs for its cast; with true, inflate would
    // return the parent instead. When attachToParent is true, parent must be non-null or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated activity_camera tree. rootView must be a FrameLayout, because it
   * is cast before construction and another root type throws ClassCastException.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the failed view; for
    // example, if album is found but auto_crop is not, id equals R.id.auto_crop when the error is
    // built.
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
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.fl_mask_replace;
      LinearLayout flMaskReplace = ViewBindings.findChildViewById(rootView, id);
      if (flMaskReplace == null) {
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
      // Fetched as a plain View because only the included root is needed;
      // CreateScaleProgressBinding.bind then builds the nested binding, and any exception it
      // throws propagates out of this method unchanged.
      View includeCreateProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeCreateProgress == null) {
        break missingId;
      }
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

      // Reached only when all eighteen lookups succeeded.
      return new ActivityCameraBinding((FrameLayout) rootView, album, autoCrop, autoFlash, autoGrid,
          back, cameraPreview, cameraView, flMaskReplace, flReplace, horizontalScrollView, idTitle,
          binding_includeCreateProgress, indicator, ivBack, linearLayout, mutable, ocImg, takePhoto);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
