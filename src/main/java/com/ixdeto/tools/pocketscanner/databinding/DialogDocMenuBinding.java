/*
 * Wraps the dialog_doc_menu layout so callers get its root LinearLayout and seven typed child
 * views as final fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves every required id in a fixed order and fails on the
 * first one it cannot find. bind can also be called directly on a tree inflated elsewhere. A
 * binding's fields never change once it is built, so it stays tied to that one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class DialogDocMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once bind returns, since bind throws rather than construct
   * a binding with a child it did not find.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView export;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rename;

  @NonNull
  public final TextView time;

  /**
   * Private so instances come only from bind, which has already checked every argument.
   */
  private DialogDocMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView delete, @NonNull ImageView export, @NonNull ImageView img,
      @NonNull TextView name, @NonNull ImageView rename, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.export = export;
    this.img = img;
    this.name = name;
    this.rename = rename;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below, so both paths end in the same bind call. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_doc_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocMenuBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Labelled block: any null lookup breaks out to the error path with id still holding the
    // failing id. For example, if content is found but delete is not, the message names the delete
    // id, and export through time are never looked up.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.export;
      ImageView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rename;
      ImageView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogDocMenuBinding((LinearLayout) rootView, content, delete, export, img, name,
          rename, time);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
