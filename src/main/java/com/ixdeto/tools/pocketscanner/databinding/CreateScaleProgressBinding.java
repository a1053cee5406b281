/*
 * Wraps the create_scale_progress layout, a LinearLayout holding one VerticalRangeSeekBar from the
 * com.jaygoo.widget library. inflate builds the tree and passes its root to bind, which returns a
 * binding holding the seek bar or throws when the seekBar id is absent.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.ixdeto.tools.pocketscanner.R;

/**
 * 视图绑定类，避免重复创建和找到视图。在这个类中。将所有的id 转换为类属性
 * 。这样在使用的时候可以直接调用。不用再去findViewById
 */
public final class CreateScaleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRangeSeekBar seekBar;

  private CreateScaleProgressBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRangeSeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateScaleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateScaleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent because attaching is left to addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.create_scale_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateScaleProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, any break here means the seek bar is missing, and the message names
    // seekBar.
    missingId: {
      id = R.id.seekBar;
      VerticalRangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreateScaleProgressBinding((LinearLayout) rootView, seekBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
