/*
 * Holds the fourteen child views of dialog_dynamic_comment_detail_header, under a ConstraintLayout
 * root, as public final fields of their exact types. These include two SimpleDraweeView image
 * views and a ReadMoreTextView. Both inflate overloads pass the new tree to bind. bind looks the
 * children up one by one, in alphabetical order of id, and only when all fourteen are present does
 * it call the private constructor, which copies them into the fields one to one. Any absent id
 * aborts the whole bind, so a layout lacking even one of these views cannot be bound.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ReadMoreTextView;

public final class DialogDynamicCommentDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView commentPic;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final SimpleDraweeView ivPortrait;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final ReadMoreTextView tvContent;

  /**
   * Typed as a plain View, so any view class under the tv_gap id is accepted, and callers get no
   * TextView methods on it.
   */
  @NonNull
  public final View tvGap;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vIcon;

  /**
   * Takes the views in the same order bind finds them. Many parameters share a type, such as nine
   * TextViews, so swapping two at the call still compiles but puts the views into the wrong
   * fields.
   */
  private DialogDynamicCommentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentPic, @NonNull ImageView ivLike,
      @NonNull SimpleDraweeView ivPortrait, @NonNull LinearLayout likeContainer,
      @NonNull TextView tvAuthor, @NonNull ReadMoreTextView tvContent, @NonNull View tvGap,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMajor, @NonNull TextView tvNick,
      @NonNull TextView tvPos, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull ImageView vIcon) {
    this.rootView = rootView;
    this.commentPic = commentPic;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.likeContainer = likeContainer;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvGap = tvGap;
    this.tvLikeNum = tvLikeNum;
    this.tvMajor = tvMajor;
    this.tvNick = tvNick;
    this.tvPos = tvPos;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and has no LayoutParams
    // from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation; attaching, when asked, is done by addView so
    // the root view itself reaches bind.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_detail_header, parent, false);
    // Requires a non-null parent when true; the view is added before bind, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run alphabetically by id; if comment_pic and v_icon are both missing, the
      // exception names comment_pic, because the first failure ends the block.
      id = R.id.comment_pic;
      SimpleDraweeView commentPic = ViewBindings.findChildViewById(rootView, id);
      if (commentPic == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      SimpleDraweeView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The lookup casts to ReadMoreTextView, so a plain TextView under tv_content throws
      // ClassCastException here instead of being reported as missing.
      ReadMoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gap;
      View tvGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGap == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class fails with ClassCastException
      // at this cast.
      return new DialogDynamicCommentDetailHeaderBinding((ConstraintLayout) rootView, commentPic,
          ivLike, ivPortrait, likeContainer, tvAuthor, tvContent, tvGap, tvLikeNum, tvMajor, tvNick,
          tvPos, tvReply, tvTime, vIcon);
    }
    // The id still holds the last one tried, which getResourceName renders as a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
