/*
 * Binds the views of fragment_dynamic_channel_manage to typed final fields for the channel
 * management fragment: a title bar, a my-channel view, a recommendation Group, a scroll view, a
 * recommendation list and two labels. Either inflate overload builds the tree and hands its root
 * to bind. bind looks up each child by id in declaration order and builds the holder only when all
 * seven are present; otherwise it throws a NullPointerException naming the first missing id.
 * getRoot returns the ConstraintLayout root.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicMyChannelView;
import com.tool.common.ui.widget.CommonTitleView;

public final class FragmentDynamicChannelManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DynamicMyChannelView dynamicMyChannelView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references rather than
   * drawing anything of its own.
   */
  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvRecommendChannelTip;

  @NonNull
  public final TextView tvRecommendChannelTitle;

  /**
   * Private constructor; bind is the only caller, and it passes only views it has already found.
   */
  private FragmentDynamicChannelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView,
      @NonNull DynamicMyChannelView dynamicMyChannelView, @NonNull Group groupRecommend,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvRecommendList,
      @NonNull TextView tvRecommendChannelTip, @NonNull TextView tvRecommendChannelTitle) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.dynamicMyChannelView = dynamicMyChannelView;
    this.groupRecommend = groupRecommend;
    this.nestedScrollView = nestedScrollView;
    this.rvRecommendList = rvRecommendList;
    this.tvRecommendChannelTip = tvRecommendChannelTip;
    this.tvRecommendChannelTitle = tvRecommendChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because the inflater is told not to attach. Attaching
   * happens here by hand when requested, which needs a non-null parent, and it happens before
   * bind, so a failing bind leaves the root already added.
   */
  @NonNull
  public static FragmentDynamicChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_channel_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicChannelManageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null result breaks to the throw after this block, so at most one missing view is
    // reported per call.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.dynamicMyChannelView;
      DynamicMyChannelView dynamicMyChannelView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMyChannelView == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_recommend_channel_tip;
      TextView tvRecommendChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChannelTip == null) {
        break missingId;
      }

      id = R.id.tv_recommend_channel_title;
      TextView tvRecommendChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChannelTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view exception.
      return new FragmentDynamicChannelManageBinding((ConstraintLayout) rootView, commonTitleView,
          dynamicMyChannelView, groupRecommend, nestedScrollView, rvRecommendList,
          tvRecommendChannelTip, tvRecommendChannelTitle);
    }
    // Turns the id from the failed lookup into its resource name for the message, for example a
    // missing rv_recommend_list is named by its package:id/rv_recommend_list entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
