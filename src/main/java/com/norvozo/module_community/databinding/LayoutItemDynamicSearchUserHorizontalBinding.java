/*
 * Binds layout_item_dynamic_search_user_horizontal, a user row with a container, an
 * ivIdentifyBiaoshi icon, an avatar, and attention, author-info and nickname texts. inflate
 * creates the row and hands its root to bind. bind resolves all six children in a fixed order and
 * stops at the first one absent, throwing with its resource name.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class LayoutItemDynamicSearchUserHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind constructs this, after all six lookups returned non-null.
   */
  private LayoutItemDynamicSearchUserHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivIdentifyBiaoshi,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvAttention,
      @NonNull TextView tvAuthorInfo, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.sdvHead = sdvHead;
    this.tvAttention = tvAttention;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the row's layout params; attaching is done below on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_dynamic_search_user_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is cl_item, iv_identify_biaoshi, sdv_head, tv_attention, tv_author_info,
    // tv_nickname. If both tv_attention and tv_nickname were missing, the message would name only
    // tv_attention, because the search stops there.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      // This id is also used by the vertical search-user item; each binding searches only its own
      // tree, so the two do not interfere.
      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_author_info;
      TextView tvAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast only now, so a root of another type surfaces as ClassCastException after
      // all children are found.
      return new LayoutItemDynamicSearchUserHorizontalBinding((ConstraintLayout) rootView, clItem,
          ivIdentifyBiaoshi, sdvHead, tvAttention, tvAuthorInfo, tvNickname);
    }
    // The break leaves id set to the view that failed, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
