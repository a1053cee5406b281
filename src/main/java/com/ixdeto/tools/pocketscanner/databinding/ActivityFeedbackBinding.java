/*
 * Binds the activity_feedback layout, rooted in a LinearLayout, to five typed child views and one
 * LayoutTitleBinding for an included title layout. The inflate overloads create the tree and pass
 * it to bind, which resolves the IDs one at a time in a fixed order. Any absent ID stops bind with
 * a NullPointerException that names it; otherwise the private constructor stores every reference.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText email;

  /**
   * Held as a binding of the included title layout, so its views are reached through this nested
   * object.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final RecyclerView picsRecyclerview;

  @NonNull
  public final TextView submit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView count, @NonNull EditText email, @NonNull LayoutTitleBinding includeTitle,
      @NonNull RecyclerView picsRecyclerview, @NonNull TextView submit) {
    this.rootView = rootView;
    this.content = content;
    this.count = count;
    this.email = email;
    this.includeTitle = includeTitle;
    this.picsRecyclerview = picsRecyclerview;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so a true attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id at the first ID that could not be found.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by LayoutTitleBinding.bind with that view
      // as its root.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.pics_recyclerview;
      RecyclerView picsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (picsRecyclerview == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all five views and the nested title binding were obtained.
      return new ActivityFeedbackBinding((LinearLayout) rootView, content, count, email,
          binding_includeTitle, picsRecyclerview, submit);
    }
    // Converts the failing ID to its full name, e.g. com.ixdeto.tools.pocketscanner:id/email when
    // the email field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
