/*
 * Binds the fragment_dynamic_video_detail layout, exposing its ConstraintLayout root and eighteen
 * descendants. These include layout containers, a VideoView with a cover image, a SeekBar, a
 * ProgressBar, icon ImageViews, a GestureView, a TextView and several views from this module's
 * view package. Callers get an instance from an inflate overload, which builds the tree and hands
 * it to bind, or by calling bind on a tree inflated elsewhere. bind resolves the ids one by one
 * and returns only when all eighteen are present; the first absent id ends the search and is named
 * in a NullPointerException. Every field is final, so a binding keeps pointing at the tree it was
 * built from.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;
import com.norvozo.module_community.view.DynamicVideoInfoView;
import com.norvozo.module_community.view.DynamicVideoTimeView;
import com.norvozo.ui_base_module.view.gesture.GestureView;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentDynamicVideoDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind and is returned by getRoot. It is distinct from clRoot, which
   * is found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetParent;

  @NonNull
  public final ConstraintLayout clBottomWholeContent;

  /**
   * A descendant found under the cl_root id; it is not the root view, since findChildViewById only
   * searches below rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final DynamicVideoInfoView dynamicVideoInfoView;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ImageView ivBigPraise;

  @NonNull
  public final ImageView ivChangeIcon;

  @NonNull
  public final ImageView ivPauseIcon;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final SimpleDraweeView sdvVideoCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAuditReason;

  @NonNull
  public final DynamicVideoTimeView videoTimeView;

  /**
   * Only the reference is held here; the binding itself starts no playback.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewBottomShadow;

  /**
   * Private, so the only path to an instance is bind, after each of the nineteen arguments has
   * been checked or cast.
   */
  private FragmentDynamicVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetParent,
      @NonNull ConstraintLayout clBottomWholeContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clVideoContainer,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView,
      @NonNull DynamicVideoInfoView dynamicVideoInfoView, @NonNull GestureView gestureView,
      @NonNull ImageView ivBigPraise, @NonNull ImageView ivChangeIcon,
      @NonNull ImageView ivPauseIcon, @NonNull ProgressBar progressBarVideo,
      @NonNull SimpleDraweeView sdvVideoCover, @NonNull SeekBar seekBar,
      @NonNull TextView tvAuditReason, @NonNull DynamicVideoTimeView videoTimeView,
      @NonNull VideoView videoView, @NonNull View viewBottomShadow) {
    this.rootView = rootView;
    this.bottomSheetParent = bottomSheetParent;
    this.clBottomWholeContent = clBottomWholeContent;
    this.clRoot = clRoot;
    this.clVideoContainer = clVideoContainer;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.dynamicVideoInfoView = dynamicVideoInfoView;
    this.gestureView = gestureView;
    this.ivBigPraise = ivBigPraise;
    this.ivChangeIcon = ivChangeIcon;
    this.ivPauseIcon = ivPauseIcon;
    this.progressBarVideo = progressBarVideo;
    this.sdvVideoCover = sdvVideoCover;
    this.seekBar = seekBar;
    this.tvAuditReason = tvAuditReason;
    this.videoTimeView = videoTimeView;
    this.videoView = videoView;
    this.viewBottomShadow = viewBottomShadow;
  }

  /**
   * Returns the same object that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams during inflation
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent,
    // which is what bind must receive; a supplied parent still produces matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order. If cl_root and seek_bar are both absent, id still holds
      // R.id.cl_root when the block exits, so cl_root is the one reported and seek_bar is never
      // checked.
      id = R.id.bottom_sheet_parent;
      CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.cl_bottom_whole_content;
      ConstraintLayout clBottomWholeContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomWholeContent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      // Each lookup's result is typed by its assignment, so a view that has this id but is not a
      // DynamicDetailBottomView raises ClassCastException here instead of the missing-id
      // exception.
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.dynamicVideoInfoView;
      DynamicVideoInfoView dynamicVideoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVideoInfoView == null) {
        break missingId;
      }

      // Looked up like every other child. Being a GestureView from another module does not change
      // how a missing or mistyped view is reported.
      id = R.id.gesture_view;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_big_praise;
      ImageView ivBigPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPraise == null) {
        break missingId;
      }

      id = R.id.iv_change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_pause_icon;
      ImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      SimpleDraweeView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      id = R.id.videoTimeView;
      DynamicVideoTimeView videoTimeView = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The VideoView is still found by plain id lookup, so its presence is checked only at bind
      // time, not during inflation.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      // The root cast comes only after all eighteen lookups succeed, so a tree whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentDynamicVideoDetailBinding((ConstraintLayout) rootView, bottomSheetParent,
          clBottomWholeContent, clRoot, clVideoContainer, dynamicDetailBottomView,
          dynamicDetailTopView, dynamicVideoInfoView, gestureView, ivBigPraise, ivChangeIcon,
          ivPauseIcon, progressBarVideo, sdvVideoCover, seekBar, tvAuditReason, videoTimeView,
          videoView, viewBottomShadow);
    }
    // Reached only through a break, with id holding the first absent view. getResourceName expands
    // it to a full package:type/entry name, such as one ending in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
