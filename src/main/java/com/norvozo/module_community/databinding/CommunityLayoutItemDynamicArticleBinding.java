/*
 * Holds the eight child views of an article row, found once in bind and kept as final fields, so
 * the row's views are reached without searching again. inflate builds the row and calls bind. bind
 * checks each id in a fixed order, and the first view that is missing stops the lookups and throws
 * a NullPointerException naming that id's resource. getRoot returns the row's LinearLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/** Binds the views of community_layout_item_dynamic_article. */
public final class CommunityLayoutItemDynamicArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CommunityLayoutItemDynamicArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge, @NonNull SimpleDraweeView ivCover, @NonNull SimpleDraweeView ivHeader, @NonNull ImageView ivPlay, @NonNull TextView tvName, @NonNull TextView tvReadInfo, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvReadInfo = tvReadInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent supply layout params; the explicit addView below then attaches
    // the view only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that was not found.
    int id;
    // A labelled block: break leaves it past the return and goes straight to the throw.
    missingId: {
      id = R.id.iv_badge;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      SimpleDraweeView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_info;
      TextView tvReadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReadInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the root to be a
      // LinearLayout.
      return new CommunityLayoutItemDynamicArticleBinding((LinearLayout) rootView, ivBadge, ivCover, ivHeader, ivPlay, tvName, tvReadInfo, tvTime, tvTitle);
    }
    // For example, if tv_time is missing, id still holds R.id.tv_time and the message gives its
    // resource name; the views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
