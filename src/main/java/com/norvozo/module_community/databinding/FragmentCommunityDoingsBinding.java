/*
 * Gives typed access to the views of the fragment_community_doings layout. Callers either inflate,
 * which builds the layout detached and may then add it to a parent, or hand an existing root to
 * bind. Both paths end in bind, which looks up each required child by id and passes them to the
 * private constructor. The root must be a GPRefreshLayout and is exposed twice, through getRoot
 * and as refreshLayout. If a required child is absent, bind throws a NullPointerException naming
 * the first missing id, so a partly filled binding is never returned.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityDoingsHeadView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityDoingsBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, because bind stores the root in both fields.
   */
  @NonNull
  private final GPRefreshLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CommunityDoingsHeadView headView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SimpleDraweeView wholeBg;

  private FragmentCommunityDoingsBinding(@NonNull GPRefreshLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull CommunityDoingsHeadView headView, @NonNull RecyclerView recyclerView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull SimpleDraweeView wholeBg) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.coordinator = coordinator;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public GPRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDoingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDoingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still derive the root's
    // layout params from it; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_community_doings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, and the view is added before
      // bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDoingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Views are checked in this order and the first missing one ends the search; if both
    // coordinator and toolbar are absent, only coordinator is named.
    missingId: {
      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.head_view;
      CommunityDoingsHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, and a root of another type fails here
      // with a ClassCastException.
      GPRefreshLayout refreshLayout = (GPRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whole_bg;
      SimpleDraweeView wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      return new FragmentCommunityDoingsBinding((GPRefreshLayout) rootView, barLayout, coordinator,
          headView, recyclerView, refreshLayout, toolbar, wholeBg);
    }
    // id still holds the id whose lookup failed; getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
