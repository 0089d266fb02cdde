/*
 * Gives typed access to the views of the fragment_dynamic_add layout, among them an AppBarLayout,
 * two ConstraintLayouts, a media list view, four TextViews and a nested content section. inflate
 * builds the layout detached, adds it to a parent only when asked, and passes the root to bind.
 * bind looks up each required view by id in a fixed order. The layout_content view is not stored
 * directly; it is handed to DynamicLayoutDynamicAddContentBinding.bind, and that binding is kept
 * as contentBinding. The private constructor is reached only when every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityPrivacyAgreeView;
import com.norvozo.module_community.view.DynamicAddMediaListView;

public final class FragmentDynamicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from the cl_bottom id, so the field name differs from the id.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clFloatLayer;

  @NonNull
  public final CommunityPrivacyAgreeView communityPrivacyAgreeView;

  /**
   * Wraps the layout_content view; bind builds this from that view instead of storing the view
   * itself.
   */
  @NonNull
  public final DynamicLayoutDynamicAddContentBinding contentBinding;

  @NonNull
  public final DynamicAddMediaListView mediaListView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final View viewLine;

  private FragmentDynamicAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout clFloatLayer,
      @NonNull CommunityPrivacyAgreeView communityPrivacyAgreeView,
      @NonNull DynamicLayoutDynamicAddContentBinding contentBinding,
      @NonNull DynamicAddMediaListView mediaListView, @NonNull TextView tvAdd,
      @NonNull TextView tvContentCount, @NonNull TextView tvFinish, @NonNull TextView tvSaveDraft,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.clFloatLayer = clFloatLayer;
    this.communityPrivacyAgreeView = communityPrivacyAgreeView;
    this.contentBinding = contentBinding;
    this.mediaListView = mediaListView;
    this.tvAdd = tvAdd;
    this.tvContentCount = tvContentCount;
    this.tvFinish = tvFinish;
    this.tvSaveDraft = tvSaveDraft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only derives layout params from parent; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_dynamic_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Lookups stop at the first null, so if both tv_add and view_line are missing, only tv_add is
    // named.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_float_layer;
      ConstraintLayout clFloatLayer = ViewBindings.findChildViewById(rootView, id);
      if (clFloatLayer == null) {
        break missingId;
      }

      id = R.id.communityPrivacyAgreeView;
      CommunityPrivacyAgreeView communityPrivacyAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (communityPrivacyAgreeView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Checked for null here so that a missing layout_content is reported with this layout's id
      // before the nested bind runs.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this nested bind throws surfaces before
      // mediaListView and the later views are checked.
      DynamicLayoutDynamicAddContentBinding contentBinding = DynamicLayoutDynamicAddContentBinding.bind(layoutContent);

      id = R.id.mediaListView;
      DynamicAddMediaListView mediaListView = ViewBindings.findChildViewById(rootView, id);
      if (mediaListView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException only once every child has been found.
      return new FragmentDynamicAddBinding((ConstraintLayout) rootView, appBarLayout, bottomLayout,
          clFloatLayer, communityPrivacyAgreeView, contentBinding, mediaListView, tvAdd,
          tvContentCount, tvFinish, tvSaveDraft, viewLine);
    }
    // id holds the failed id, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
