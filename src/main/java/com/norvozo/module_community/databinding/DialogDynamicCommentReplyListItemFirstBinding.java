/*
 * Holds typed references to the fifteen child views of the
 * dialog_dynamic_comment_reply_list_item_first layout and its ConstraintLayout root. Compared with
 * the plain comment item it adds ivArrow, nameContainer and tvReplyNick and drops tvReplyTip. Both
 * inflate overloads end in bind, which finds every child by id in a fixed order and either builds
 * the object through the private constructor or throws naming the first id not found. As no other
 * path constructs an instance, each field of a returned object is set once and is never null.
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

public final class DialogDynamicCommentReplyListItemFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView commentPic;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final SimpleDraweeView ivPortrait;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LinearLayout nameContainer;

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
  public final TextView tvReplyNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vIcon;

  /**
   * Private so instances come only from bind; the sixteen arguments are stored as given, and their
   * order must match the call in bind, since several share the same type and a swap would still
   * compile.
   */
  private DialogDynamicCommentReplyListItemFirstBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView commentPic, @NonNull ImageView ivArrow, @NonNull ImageView ivLike,
      @NonNull SimpleDraweeView ivPortrait, @NonNull LinearLayout likeContainer,
      @NonNull LinearLayout nameContainer, @NonNull TextView tvAuthor,
      @NonNull ReadMoreTextView tvContent, @NonNull TextView tvLikeNum, @NonNull TextView tvMajor,
      @NonNull TextView tvNick, @NonNull TextView tvPos, @NonNull TextView tvReplyNick,
      @NonNull TextView tvTime, @NonNull ImageView vIcon) {
    this.root = root;
    this.commentPic = commentPic;
    this.ivArrow = ivArrow;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.likeContainer = likeContainer;
    this.nameContainer = nameContainer;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvMajor = tvMajor;
    this.tvNick = tvNick;
    this.tvPos = tvPos;
    this.tvReplyNick = tvReplyNick;
    this.tvTime = tvTime;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, typed so callers need no cast.
    return root;
  }

  @NonNull
  public static DialogDynamicCommentReplyListItemFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentReplyListItemFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that parent while still
    // returning the root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_reply_list_item_first, parent,
        false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentReplyListItemFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup; reaching the return inside it
    // means all fifteen children were found.
    missingId: {
      id = R.id.comment_pic;
      // The generic result is cast to SimpleDraweeView on assignment, so a view with this id of
      // another class throws ClassCastException instead of giving null.
      SimpleDraweeView commentPic = ViewBindings.findChildViewById(rootView, id);
      if (commentPic == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view with id tv_content must be a ReadMoreTextView; a plain TextView under that id
      // fails on this assignment.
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

      // Lookups run in the order written, so if name_container and tv_reply_nick are both absent,
      // the earlier break at name_container decides the message.
      id = R.id.tv_reply_nick;
      TextView tvReplyNick = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNick == null) {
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

      // The root must be a ConstraintLayout; any other root class fails on this cast even when all
      // children exist.
      return new DialogDynamicCommentReplyListItemFirstBinding((ConstraintLayout) rootView,
          commentPic, ivArrow, ivLike, ivPortrait, likeContainer, nameContainer, tvAuthor, tvContent,
          tvLikeNum, tvMajor, tvNick, tvPos, tvReplyNick, tvTime, vIcon);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so a missing
    // iv_arrow yields a message ending in id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
