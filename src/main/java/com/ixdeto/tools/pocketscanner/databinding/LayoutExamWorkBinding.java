/*
 * Binds the layout_exam_work layout: a LinearLayout root holding three ImageViews with ids
 * work_book, work_exam and work_handwrite. Both inflate overloads hand the new tree to bind, which
 * resolves the three ids in that order. The ids are snake_case while the fields are camelCase, so
 * a text search for one does not find the other.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class LayoutExamWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView workBook;

  @NonNull
  public final ImageView workExam;

  @NonNull
  public final ImageView workHandwrite;

  private LayoutExamWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView workBook,
      @NonNull ImageView workExam, @NonNull ImageView workHandwrite) {
    this.rootView = rootView;
    this.workBook = workBook;
    this.workExam = workExam;
    this.workHandwrite = workHandwrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its LayoutParams from parent, when one is given, without being attached yet.
    View root = inflater.inflate(R.layout.layout_exam_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamWorkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Stops at the first absent id: if work_exam and work_handwrite are both missing, the message
    // names only work_exam.
    missingId: {
      id = R.id.work_book;
      ImageView workBook = ViewBindings.findChildViewById(rootView, id);
      if (workBook == null) {
        break missingId;
      }

      id = R.id.work_exam;
      ImageView workExam = ViewBindings.findChildViewById(rootView, id);
      if (workExam == null) {
        break missingId;
      }

      id = R.id.work_handwrite;
      ImageView workHandwrite = ViewBindings.findChildViewById(rootView, id);
      if (workHandwrite == null) {
        break missingId;
      }

      // Every view argument was checked non-null above, so only the LinearLayout cast can still
      // fail here.
      return new LayoutExamWorkBinding((LinearLayout) rootView, workBook, workExam, workHandwrite);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
