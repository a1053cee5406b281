/*
 * Gives typed access to the activity_scan_doc_result layout: fourteen child views, including a
 * RecyclerView and a ViewPager, under a LinearLayout root. inflate creates the hierarchy and
 * always goes through bind, so the same checks apply whether the tree is new or supplied by the
 * caller. bind looks up each id in declaration order and returns an instance only if all fourteen
 * exist. The first one that is absent is named in a NullPointerException.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixdeto.tools.pocketscanner.R;

public final class ActivityScanDocResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView delete;

  /**
   * Declared as RecyclerView, so the view with id enhance in the layout must be a RecyclerView, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView enhance;

  @NonNull
  public final TextView export;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView page;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView replace;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView turnOver;

  @NonNull
  public final TextView tvName;

  /**
   * Uses the androidx.viewpager ViewPager class, not ViewPager2, so the layout element must be
   * that class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the fourteen views in the same alphabetical id order that bind resolves them. Adding a
   * view means updating the fields, this signature, bind and the final constructor call together.
   */
  private ActivityScanDocResultBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView crop, @NonNull TextView delete, @NonNull RecyclerView enhance,
      @NonNull TextView export, @NonNull ImageView ivBack, @NonNull ImageView next,
      @NonNull TextView page, @NonNull ImageView pre, @NonNull TextView replace,
      @NonNull TextView sort, @NonNull TextView turnOver, @NonNull TextView tvName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.add = add;
    this.crop = crop;
    this.delete = delete;
    this.enhance = enhance;
    this.export = export;
    this.ivBack = ivBack;
    this.next = next;
    this.page = page;
    this.pre = pre;
    this.replace = replace;
    this.sort = sort;
    this.turnOver = turnOver;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_width and layout_height are not turned into layout
   * params until the view is added to a container.
   */
  @NonNull
  public static ActivityScanDocResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDocResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. addView below does the attaching, so the value inflate
    // returns is the layout root itself.
    View root = inflater.inflate(R.layout.activity_scan_doc_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDocResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All fourteen lookups are tried before construction. With a layout missing only view_pager,
      // thirteen lookups succeed and the block is still left, naming view_pager.
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.enhance;
      RecyclerView enhance = ViewBindings.findChildViewById(rootView, id);
      if (enhance == null) {
        break missingId;
      }

      id = R.id.export;
      TextView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.replace;
      TextView replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.turn_over;
      TextView turnOver = ViewBindings.findChildViewById(rootView, id);
      if (turnOver == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The only normal exit. The LinearLayout cast throws ClassCastException if the supplied root
      // is some other ViewGroup.
      return new ActivityScanDocResultBinding((LinearLayout) rootView, add, crop, delete, enhance,
          export, ivBack, next, page, pre, replace, sort, turnOver, tvName, viewPager);
    }
    // id holds the last value assigned before the break, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
