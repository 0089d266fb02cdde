/*
 * Gives typed access to the views of the fragment_community_list layout. Both inflate overloads
 * build the layout without attaching it through the inflater, optionally add it to a parent, and
 * hand the root to bind. bind finds each required child by id and calls the private constructor
 * only after all of them are found. The root must be a ConstraintLayout and is exposed both
 * through getRoot and as contentLayout. A missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityPinTopView;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final CommunityPinTopView pinTopView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FrameLayout tipContainer;

  private FragmentCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull CommunityPinTopView pinTopView,
      @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList,
      @NonNull FrameLayout tipContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.pinTopView = pinTopView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the root's layout params from
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_community_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // contentLayout is the root, not a child, so it needs no lookup; a root of another type
      // throws ClassCastException here before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if pinTopView and rv_list were both missing, the message
      // would name only pinTopView.
      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.pinTopView;
      CommunityPinTopView pinTopView = ViewBindings.findChildViewById(rootView, id);
      if (pinTopView == null) {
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

      id = R.id.tip_container;
      FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      return new FragmentCommunityListBinding((ConstraintLayout) rootView, contentLayout,
          dynamicAddButtonView, pinTopView, refreshLayout, rvList, tipContainer);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
