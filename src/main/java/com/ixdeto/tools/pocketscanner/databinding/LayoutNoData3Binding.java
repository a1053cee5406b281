/*
 * Wraps the layout_no_data_3 layout so callers get its root LinearLayout and its content TextView
 * as typed fields instead of repeated id lookups. Callers either inflate, which builds the view
 * tree and hands it to bind, or call bind on a tree they already have. Both paths end in the
 * private constructor, so an instance exists only once tv_content has been found. The root is also
 * the no-data container, so rootView and llNoData refer to the same LinearLayout.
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

/**
 * 数据为空根布局
 */
public final class LayoutNoData3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvContent;

  private LayoutNoData3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull TextView tvContent) {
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
  public static LayoutNoData3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoData3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view itself below, so during inflation the parent only supplies
    // layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoData3Binding bind(@NonNull View rootView) {
    // The no-data container is the root itself, so this is a cast rather than a lookup, and it
    // throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llNoData = (LinearLayout) rootView;
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      // Turns the numeric id into its full resource name, of the form package:id/tv_content, so
      // the failure message names the view that is absent.
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutNoData3Binding((LinearLayout) rootView, llNoData, tvContent);
  }
}
