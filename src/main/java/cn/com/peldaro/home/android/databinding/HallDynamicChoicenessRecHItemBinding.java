/*
 * Binds the hall_dynamic_choiceness_rec_h_item layout: a shadowed background, a cover image, a
 * play icon, a text view and a frame meant to hold a video view. inflate builds the tree and hands
 * its root to bind. bind looks up the five ids in order and throws a NullPointerException naming
 * the first one absent. When all are present, it casts the root to ConstraintLayout and builds the
 * binding, whose public fields are then all non-null.
 */
package cn.com.peldaro.home.android.databinding;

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

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lihang.ShadowLayout;

public final class HallDynamicChoicenessRecHItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bgView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView contentText;

  /**
   * A FrameLayout under video_container, taken from this item's own root, so each bound item holds
   * its own container.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private HallDynamicChoicenessRecHItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bgView, @NonNull SimpleDraweeView coverImage,
      @NonNull ImageView playIcon, @NonNull TextView contentText,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.contentText = contentText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HallDynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallDynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hall_dynamic_choiceness_rec_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallDynamicChoicenessRecHItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the failing view. Example:
      // if bg_view and iv_cover are found but iv_play is not, the exception names iv_play and the
      // last two ids are not searched.
      id = R.id.bg_view;
      ShadowLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // R.id.tv_content is the same constant that the function item binding looks up. The search
      // stays within this rootView, so the two layouts never pick up each other's views.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HallDynamicChoicenessRecHItemBinding((ConstraintLayout) rootView, bgView,
          coverImage, playIcon, contentText, videoContainer);
    }
    // getResourceName converts the numeric id into readable text so the NullPointerException below
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
