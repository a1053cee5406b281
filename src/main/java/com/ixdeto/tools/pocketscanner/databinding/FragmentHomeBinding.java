/*
 * Maps the fragment_home layout, rooted at a NestedScrollView, to thirteen typed view fields: six
 * ImageViews with ar_ and common_ ids, the member ImageView, the LinearLayouts flMore, llScanDoc
 * and llScanOcr, the FrameLayout flTitle, a RecyclerView named menu and the tvFreeTimes TextView.
 * Inflation and binding follow one path: inflate without attaching, add to the parent if asked,
 * then bind, which checks every id in a fixed order and throws naming the first absent one. A
 * successful bind therefore leaves no field null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeto.tools.pocketscanner.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arCount;

  @NonNull
  public final ImageView arScanId;

  @NonNull
  public final ImageView arTranslate;

  @NonNull
  public final ImageView commonExcel;

  @NonNull
  public final ImageView commonHandwrite;

  @NonNull
  public final ImageView commonRecognize;

  @NonNull
  public final LinearLayout flMore;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final LinearLayout llScanDoc;

  @NonNull
  public final LinearLayout llScanOcr;

  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final TextView tvFreeTimes;

  /**
   * Thirteen views plus the root are passed by position; since several share the ImageView type,
   * swapping two of them would still compile and bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arCount,
      @NonNull ImageView arScanId, @NonNull ImageView arTranslate, @NonNull ImageView commonExcel,
      @NonNull ImageView commonHandwrite, @NonNull ImageView commonRecognize,
      @NonNull LinearLayout flMore, @NonNull FrameLayout flTitle, @NonNull ImageView ivMember,
      @NonNull LinearLayout llScanDoc, @NonNull LinearLayout llScanOcr, @NonNull RecyclerView menu,
      @NonNull TextView tvFreeTimes) {
    this.rootView = rootView;
    this.arCount = arCount;
    this.arScanId = arScanId;
    this.arTranslate = arTranslate;
    this.commonExcel = commonExcel;
    this.commonHandwrite = commonHandwrite;
    this.commonRecognize = commonRecognize;
    this.flMore = flMore;
    this.flTitle = flTitle;
    this.ivMember = ivMember;
    this.llScanDoc = llScanDoc;
    this.llScanOcr = llScanOcr;
    this.menu = menu;
    this.tvFreeTimes = tvFreeTimes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for the explicit
    // addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup; if the layout lacks ar_count, none of the later twelve ids are tried and the
      // message names ar_count.
      id = R.id.ar_count;
      ImageView arCount = ViewBindings.findChildViewById(rootView, id);
      if (arCount == null) {
        break missingId;
      }

      id = R.id.ar_scan_id;
      ImageView arScanId = ViewBindings.findChildViewById(rootView, id);
      if (arScanId == null) {
        break missingId;
      }

      id = R.id.ar_translate;
      ImageView arTranslate = ViewBindings.findChildViewById(rootView, id);
      if (arTranslate == null) {
        break missingId;
      }

      id = R.id.common_excel;
      ImageView commonExcel = ViewBindings.findChildViewById(rootView, id);
      if (commonExcel == null) {
        break missingId;
      }

      id = R.id.common_handwrite;
      ImageView commonHandwrite = ViewBindings.findChildViewById(rootView, id);
      if (commonHandwrite == null) {
        break missingId;
      }

      id = R.id.common_recognize;
      ImageView commonRecognize = ViewBindings.findChildViewById(rootView, id);
      if (commonRecognize == null) {
        break missingId;
      }

      id = R.id.fl_more;
      // fl_more must resolve to a LinearLayout and fl_title to a FrameLayout; a type mismatch
      // throws ClassCastException at assignment rather than taking the missing-id path.
      LinearLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ll_scan_doc;
      LinearLayout llScanDoc = ViewBindings.findChildViewById(rootView, id);
      if (llScanDoc == null) {
        break missingId;
      }

      id = R.id.ll_scan_ocr;
      LinearLayout llScanOcr = ViewBindings.findChildViewById(rootView, id);
      if (llScanOcr == null) {
        break missingId;
      }

      id = R.id.menu;
      // The search runs beneath each direct child of the root in turn, so a menu id that also
      // appears inside an earlier child would be returned from there first.
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tvFreeTimes;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      // The NestedScrollView cast holds only if bind was given this layout's root; a different
      // root type fails after all lookups have succeeded.
      return new FragmentHomeBinding((NestedScrollView) rootView, arCount, arScanId, arTranslate,
          commonExcel, commonHandwrite, commonRecognize, flMore, flTitle, ivMember, llScanDoc,
          llScanOcr, menu, tvFreeTimes);
    }
    // Reached only through a break, with id holding the lookup that returned null; a missing
    // tvFreeTimes, for example, yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
