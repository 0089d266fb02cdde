/*
 * Builds the comprehensive search result view tree and exposes its parts as fields. inflate
 * creates the tree and passes the root to bind. bind looks up the user list view, the refresh
 * layout and the recycler list under the root, in that order, and stops at the first one it cannot
 * find. contentLayout is never looked up: it is the root itself, so contentLayout and getRoot
 * return the same object.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicSearchUserListView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentDynamicSearchComprehensiveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DynamicSearchUserListView dynamicSearchUserListView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDynamicSearchComprehensiveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull DynamicSearchUserListView dynamicSearchUserListView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dynamicSearchUserListView = dynamicSearchUserListView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below attaches exactly once.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_search_comprehensive_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      // The root doubles as contentLayout. The cast needs a ConstraintLayout root, or bind throws
      // ClassCastException before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Order decides the error: if both refreshLayout and rv_list are missing, only the refresh
      // layout's name appears, because the first null leaves the block.
      id = R.id.dynamicSearchUserListView;
      DynamicSearchUserListView dynamicSearchUserListView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSearchUserListView == null) {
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

      return new FragmentDynamicSearchComprehensiveResultBinding((ConstraintLayout) rootView,
          contentLayout, dynamicSearchUserListView, refreshLayout, rvList);
    }
    // getResourceName returns the package:type/entry form. So when only rv_list is absent, the
    // message ends in "id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
