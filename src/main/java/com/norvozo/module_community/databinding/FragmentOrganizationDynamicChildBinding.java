/*
 * Binds the fragment_organization_dynamic_child layout to typed fields. inflate creates the tree
 * and passes the root to bind. bind finds the count row, refresh layout, list and count text by id
 * and wraps them, or throws with the name of the first missing id. The root is reachable only
 * through getRoot, not through a public field.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentOrganizationDynamicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dynamicCountLayout;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDynamicCount;

  /**
   * Called only from bind once all four children were found.
   */
  private FragmentOrganizationDynamicChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamicCountLayout, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDynamicCount) {
    this.rootView = rootView;
    this.dynamicCountLayout = dynamicCountLayout;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDynamicCount = tvDynamicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even though attaching is deferred; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_organization_dynamic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order cl_dynamic_count, refreshLayout, rv_list, tv_dynamic_count. The
    // first null leaves the block with id still holding that view's id, so later views are not
    // looked up.
    missingId: {
      id = R.id.cl_dynamic_count;
      ConstraintLayout dynamicCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCountLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      TextView tvDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all four
      // children were found.
      return new FragmentOrganizationDynamicChildBinding((ConstraintLayout) rootView,
          dynamicCountLayout, refreshLayout, rvList, tvDynamicCount);
    }
    // Only a break reaches here; the resource name replaces the bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
