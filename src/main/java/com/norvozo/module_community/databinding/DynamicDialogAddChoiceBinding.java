/*
 * Binds a dialog layout to seven typed fields. Its ConstraintLayout root holds a nested
 * ConstraintLayout of items, a close ImageView, a top background ImageView, and four TextViews for
 * adding an article, image, live entry or video. The one-argument inflate delegates to the
 * three-argument one, which inflates, optionally attaches and then calls bind. bind looks up all
 * seven children in a fixed order and builds the holder only when every one is non-null; at the
 * first gap it throws with that child's resource name. The fields are final and set once in the
 * private constructor, so the holder's references never change after creation.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicDialogAddChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItems;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvAddArticle;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvAddLive;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * Only bind calls this, after it has found all seven children.
   */
  private DynamicDialogAddChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItems, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull TextView tvAddArticle, @NonNull TextView tvAddImage, @NonNull TextView tvAddLive,
      @NonNull TextView tvAddVideo) {
    this.rootView = rootView;
    this.clItems = clItems;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvAddArticle = tvAddArticle;
    this.tvAddImage = tvAddImage;
    this.tvAddLive = tvAddLive;
    this.tvAddVideo = tvAddVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout params without attaching it;
    // attachment happens below.
    View root = inflater.inflate(R.layout.dynamic_dialog_add_choice, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogAddChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is cl_items, iv_close, iv_top_bg, tv_add_article, tv_add_image, tv_add_live,
    // tv_add_video. If tv_add_live is the only one absent, id ends at R.id.tv_add_live,
    // tv_add_video is never searched, and the message names tv_add_live.
    missingId: {
      id = R.id.cl_items;
      ConstraintLayout clItems = ViewBindings.findChildViewById(rootView, id);
      if (clItems == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_add_article;
      TextView tvAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArticle == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_add_live;
      TextView tvAddLive = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLive == null) {
        break missingId;
      }

      id = R.id.tv_add_video;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new DynamicDialogAddChoiceBinding((ConstraintLayout) rootView, clItems, ivClose,
          ivTopBg, tvAddArticle, tvAddImage, tvAddLive, tvAddVideo);
    }
    // Resolves the id left from the failed lookup to its full name, so the message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
