/*
 * Binds layout_progress_loading, a loading panel whose root is a BlurView holding an AnnularView
 * plus cancel, content and progress TextViews. inflate produces the tree and defers to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root is reachable both through getRoot and through the blurView
 * field, and the two refer to the same object.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kaopiz.kprogresshud.AnnularView;
import com.ixdeto.tools.pocketscanner.R;

import eightbitlab.com.blurview.BlurView;

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final AnnularView annularView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView progress;

  private LayoutProgressLoadingBinding(@NonNull BlurView rootView,
      @NonNull AnnularView annularView, @NonNull BlurView blurView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView progress) {
    this.rootView = rootView;
    this.annularView = annularView;
    this.blurView = blurView;
    this.cancel = cancel;
    this.content = content;
    this.progress = progress;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added to parent afterwards only on
    // request. That request needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed. The error path below reports that id.
    int id;
    // Each missing view breaks out of this block instead of returning, and only a complete set of
    // views reaches the return inside it. For example, if annularView and cancel are found but
    // content is not, id equals R.id.content at the break, so the message names content.
    missingId: {
      id = R.id.annularView;
      AnnularView annularView = ViewBindings.findChildViewById(rootView, id);
      if (annularView == null) {
        break missingId;
      }

      // The blur view is the root itself, so it is cast rather than searched for. The cast throws
      // ClassCastException if the root has another type.
      BlurView blurView = (BlurView) rootView;

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutProgressLoadingBinding((BlurView) rootView, annularView, blurView, cancel,
          content, progress);
    }
    // Reached only through a break, with id set to the failing lookup. Its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
