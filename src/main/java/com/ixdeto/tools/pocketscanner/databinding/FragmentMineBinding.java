/*
 * Binds the fragment_mine layout, whose root is a SmartRefreshLayout, to five nested bindings for
 * included sections plus a RecyclerView. bind resolves each include by id and at once builds its
 * own binding from it, then reuses the root itself as refreshLayout and finally looks up
 * rv_function. Any missing id ends the walk at the throw, naming that id, so callers get either a
 * complete binding or an exception.
 */
package com.ixdeto.tools.pocketscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdeto.tools.pocketscanner.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutFunctionCustomerBinding includeCustomer;

  @NonNull
  public final LayoutFunctionFeedbackBinding includeFeedback;

  @NonNull
  public final LayoutMemberDefaultBinding includeMemberDefault;

  @NonNull
  public final LayoutMemberDetailBinding includeMemberOpen;

  @NonNull
  public final LayoutUserinfoBinding includeUserinfo;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFunction;

  private FragmentMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutFunctionCustomerBinding includeCustomer,
      @NonNull LayoutFunctionFeedbackBinding includeFeedback,
      @NonNull LayoutMemberDefaultBinding includeMemberDefault,
      @NonNull LayoutMemberDetailBinding includeMemberOpen,
      @NonNull LayoutUserinfoBinding includeUserinfo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvFunction) {
    this.rootView = rootView;
    this.includeCustomer = includeCustomer;
    this.includeFeedback = includeFeedback;
    this.includeMemberDefault = includeMemberDefault;
    this.includeMemberOpen = includeMemberOpen;
    this.includeUserinfo = includeUserinfo;
    this.refreshLayout = refreshLayout;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's own root, which bind casts to
    // SmartRefreshLayout; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_customer;
      // Includes are looked up as plain Views; each nested bind is handed that view and runs
      // before any later id is checked.
      View includeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (includeCustomer == null) {
        break missingId;
      }
      // A nested binding is created as soon as its include is found, so earlier nested binds have
      // already run when a later lookup fails and the call throws.
      LayoutFunctionCustomerBinding binding_includeCustomer = LayoutFunctionCustomerBinding.bind(includeCustomer);

      id = R.id.include_feedback;
      View includeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedback == null) {
        break missingId;
      }
      LayoutFunctionFeedbackBinding binding_includeFeedback = LayoutFunctionFeedbackBinding.bind(includeFeedback);

      id = R.id.include_member_default;
      View includeMemberDefault = ViewBindings.findChildViewById(rootView, id);
      if (includeMemberDefault == null) {
        break missingId;
      }
      LayoutMemberDefaultBinding binding_includeMemberDefault = LayoutMemberDefaultBinding.bind(includeMemberDefault);

      id = R.id.include_member_open;
      View includeMemberOpen = ViewBindings.findChildViewById(rootView, id);
      if (includeMemberOpen == null) {
        break missingId;
      }
      LayoutMemberDetailBinding binding_includeMemberOpen = LayoutMemberDetailBinding.bind(includeMemberOpen);

      id = R.id.include_userinfo;
      View includeUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserinfo == null) {
        break missingId;
      }
      LayoutUserinfoBinding binding_includeUserinfo = LayoutUserinfoBinding.bind(includeUserinfo);

      // Taken from the root directly rather than by lookup, because findChildViewById only
      // searches beneath the root's children and never matches the root itself; id is left
      // unchanged here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so two fields point at the same
      // SmartRefreshLayout.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, binding_includeCustomer,
          binding_includeFeedback, binding_includeMemberDefault, binding_includeMemberOpen,
          binding_includeUserinfo, refreshLayout, rvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
