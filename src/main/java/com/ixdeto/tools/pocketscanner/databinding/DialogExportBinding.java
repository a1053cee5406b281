/*
 * Binds the dialog_export layout, whose LinearLayout root holds an EditText and four ImageViews
 * exposed as final fields. The inflate overloads build the tree from R.layout.dialog_export and
 * pass it to bind. bind looks up each required id in order and throws on the first absent one, so
 * a returned binding never holds a null view.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogExportBinding implements ViewBinding {
  /**
   * Root type is fixed to LinearLayout, and getRoot returns it with that narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView exportAlbum;

  @NonNull
  public final ImageView exportImg;

  @NonNull
  public final ImageView exportPdf;

  /**
   * Only bind calls this, after confirming all five children exist.
   */
  private DialogExportBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText etName, @NonNull ImageView exportAlbum, @NonNull ImageView exportImg,
      @NonNull ImageView exportPdf) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etName = etName;
    this.exportAlbum = exportAlbum;
    this.exportImg = exportImg;
    this.exportPdf = exportPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run cancel, et_name, export_album, export_img, export_pdf. A null at any step leaves
    // id on that entry and skips the rest.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.export_album;
      ImageView exportAlbum = ViewBindings.findChildViewById(rootView, id);
      if (exportAlbum == null) {
        break missingId;
      }

      id = R.id.export_img;
      ImageView exportImg = ViewBindings.findChildViewById(rootView, id);
      if (exportImg == null) {
        break missingId;
      }

      id = R.id.export_pdf;
      ImageView exportPdf = ViewBindings.findChildViewById(rootView, id);
      if (exportPdf == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogExportBinding((LinearLayout) rootView, cancel, etName, exportAlbum, exportImg,
          exportPdf);
    }
    // The error carries the resource name rather than the raw integer, so a failed bind names the
    // view whose id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
