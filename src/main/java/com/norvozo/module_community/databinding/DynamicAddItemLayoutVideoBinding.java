/*
 * Binds a video item layout to five typed fields. Its ConstraintLayout root holds a delete icon, a
 * video icon, a ProgressBar, a cover SimpleDraweeView and an edit-cover TextView. The one-argument
 * inflate delegates to the three-argument one, which inflates, optionally attaches the root and
 * passes it to bind. bind resolves each child by id in a fixed order and either returns a holder
 * with all five fields set or throws for the first id that is absent. No field can change after
 * the private constructor sets it.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicAddItemLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvEditCover;

  /**
   * Reached only from bind, once every argument has been checked to be non-null.
   */
  private DynamicAddItemLayoutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivVideoIcon,
      @NonNull ProgressBar progressBarVideo, @NonNull SimpleDraweeView sdvPic,
      @NonNull TextView tvEditCover) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivVideoIcon = ivVideoIcon;
    this.progressBarVideo = progressBarVideo;
    this.sdvPic = sdvPic;
    this.tvEditCover = tvEditCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment waits for the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_add_item_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks stop at the first gap. With iv_delete and iv_video_icon present but
    // progress_bar_video absent, id stays at R.id.progress_bar_video, and sdv_pic and
    // tv_edit_cover are never looked up.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DynamicAddItemLayoutVideoBinding((ConstraintLayout) rootView, ivDelete, ivVideoIcon,
          progressBarVideo, sdvPic, tvEditCover);
    }
    // The full resource name makes the exception say which child is missing instead of giving a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
