/*
 * Binds a card layout to five typed fields: a ShadowLayout background, a cover SimpleDraweeView, a
 * play ImageView, a content TextView and a FrameLayout video container. The one-argument inflate
 * passes a null parent and no attachment to the three-argument form. That form inflates,
 * optionally adds the root to parent, and hands the root to bind. bind looks the children up one
 * at a time and reaches the constructor only when all five are non-null; otherwise it throws with
 * the first missing id. The holder keeps fixed references into the inflated tree and adds no state
 * of its own.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.lihang.ShadowLayout;

public final class DynamicChoicenessRecHItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bgView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Private, so an instance exists only after bind has found all five children.
   */
  private DynamicChoicenessRecHItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bgView, @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvContent, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvContent = tvContent;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; if attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dynamic_choiceness_rec_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run bg_view, iv_cover, iv_play, tv_content, video_container. If only iv_play is
    // absent, id ends as R.id.iv_play, and the last two ids are never searched.
    missingId: {
      id = R.id.bg_view;
      ShadowLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DynamicChoicenessRecHItemBinding((ConstraintLayout) rootView, bgView, ivCover,
          ivPlay, tvContent, videoContainer);
    }
    // Reports the first missing child by its full resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
