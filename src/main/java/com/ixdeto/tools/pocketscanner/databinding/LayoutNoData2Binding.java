/*
 * Holds direct references to the views of layout_no_data_2: the LinearLayout root, exposed again
 * as llNoData, and the tv_content TextView. inflate builds the tree and calls bind. bind takes
 * llNoData from the root itself, looks up only tv_content, and throws when it is absent.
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

public final class LayoutNoData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvContent;

  private LayoutNoData2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoData2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_data_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoData2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to the error below, carrying its id.
    int id;
    missingId: {
      // Taken by casting rootView rather than by lookup, so llNoData and getRoot() are the same
      // view. The cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout llNoData = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutNoData2Binding((LinearLayout) rootView, llNoData, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
