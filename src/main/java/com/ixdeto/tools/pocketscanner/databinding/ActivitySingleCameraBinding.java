/*
 * Binds activity_single_camera, which differs from most of these bindings by having a FrameLayout
 * root. It exposes a CameraView from the cameraview library and two ImageViews. inflate leads into
 * bind, which checks three ids in order and constructs the instance only when all of them are
 * present.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

import com.otaliastudios.cameraview.CameraView;

public final class ActivitySingleCameraBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns FrameLayout and bind casts to it; code that
   * expects a LinearLayout root from these bindings would not compile against this one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView takePhoto;

  private ActivitySingleCameraBinding(@NonNull FrameLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView ivBack, @NonNull ImageView takePhoto) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_single_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // camera_view is checked first, so when it and take_photo are both missing, only camera_view
      // is named.
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Cast to FrameLayout; a root of another ViewGroup type throws ClassCastException.
      return new ActivitySingleCameraBinding((FrameLayout) rootView, cameraView, ivBack, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
