/*
 * Wraps the activity_transfer_result layout, whose LinearLayout root holds export and preview
 * labels, an icon, an editable name field, a title label and a second-style title include. The
 * inflate pair builds the tree and calls bind. bind looks up the six children by id, turns the
 * include into a LayoutTitleSecondBinding, and returns a binding whose public final fields stay
 * fixed for its lifetime.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class ActivityTransferResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView export;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LayoutTitleSecondBinding includeTitle;

  /**
   * The only editable widget in this layout; as an EditText it can be read back for typed input,
   * unlike the TextView fields.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView title;

  private ActivityTransferResultBinding(@NonNull LinearLayout rootView, @NonNull TextView export,
      @NonNull ImageView icon, @NonNull LayoutTitleSecondBinding includeTitle,
      @NonNull EditText name, @NonNull TextView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.export = export;
    this.icon = icon;
    this.includeTitle = includeTitle;
    this.name = name;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_result, parent, false);
    // Needs a non-null parent when true; the inflate call above only used parent for layout
    // params, so addView here is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing id breaks out to the throw with id still holding that lookup's value. For example,
    // when only preview is absent, export, icon, include_title and name pass, and the error names
    // preview.
    missingId: {
      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include here means its own lookups run before name, preview and title are
      // checked.
      LayoutTitleSecondBinding binding_includeTitle = LayoutTitleSecondBinding.bind(includeTitle);

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTransferResultBinding((LinearLayout) rootView, export, icon,
          binding_includeTitle, name, preview, title);
    }
    // Unchecked NullPointerException carrying the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
