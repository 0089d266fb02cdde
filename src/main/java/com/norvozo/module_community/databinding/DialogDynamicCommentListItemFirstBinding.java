/*
 * Holds typed references to the thirteen child views of the dialog_dynamic_comment_list_item_first
 * layout and its ConstraintLayout root, so callers reach them as fields instead of repeating id
 * lookups. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * either builds an instance through the private constructor or throws on the first id it cannot
 * find. Since no other path creates an instance, every field of a returned object is set once and
 * is never null.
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

public final class DialogDynamicCommentListItemFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReplyTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vIcon;

  /**
   * Private so that only bind can create an instance; it stores the arguments without checks and
   * relies on bind having already rejected any null lookup.
   */
  private DialogDynamicCommentListItemFirstBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView commentPic, @NonNull ImageView ivLike,
      @NonNull SimpleDraweeView ivPortrait, @NonNull LinearLayout likeContainer,
      @NonNull TextView tvAuthor, @NonNull ReadMoreTextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMajor, @NonNull TextView tvNick, @NonNull TextView tvPos,
      @NonNull TextView tvReplyTip, @NonNull TextView tvTime, @NonNull ImageView vIcon) {
    this.root = root;
    this.commentPic = commentPic;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.likeContainer = likeContainer;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvMajor = tvMajor;
    this.tvNick = tvNick;
    this.tvPos = tvPos;
    this.tvReplyTip = tvReplyTip;
    this.tvTime = tvTime;
    this.vIcon = vIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has nothing to build layout params from and the
    // root's XML layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for that parent
    // type; forcing false makes the call return the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_list_item_first, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // adding happens after inflation, so the binding still refers to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump with break straight to the error path after
    // it, while a complete run returns from inside; on that path id still holds the id that
    // failed.
    missingId: {
      id = R.id.comment_pic;
      // findChildViewById is generic, so its result is cast to SimpleDraweeView at this
      // assignment; a view with this id of another class throws ClassCastException here instead of
      // reaching the null check.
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
      // The view with id tv_content must be a ReadMoreTextView, not just any TextView, or the
      // assignment fails with a ClassCastException.
      ReadMoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_reply_tip;
      TextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: if both tv_like_num and v_icon are absent,
      // the break at tv_like_num fires first and only that name appears in the exception.
      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; calling bind on a view of another class that
      // has all thirteen children still fails here with ClassCastException.
      return new DialogDynamicCommentListItemFirstBinding((ConstraintLayout) rootView, commentPic,
          ivLike, ivPortrait, likeContainer, tvAuthor, tvContent, tvLikeNum, tvMajor, tvNick,
          tvPos, tvReplyTip, tvTime, vIcon);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_time produces a
    // message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
