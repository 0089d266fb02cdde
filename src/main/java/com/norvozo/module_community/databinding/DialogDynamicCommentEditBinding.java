/*
 * Binds dialog_dynamic_comment_edit, a FrameLayout root, to nine required children: an EditText,
 * three FrameLayout containers, three ImageViews, a SimpleDraweeView and a TextView. Either
 * inflate overload produces the tree and passes it to bind. bind fetches the nine views by id and
 * builds the instance through the private constructor only if none is missing. The containers are
 * exposed as bare FrameLayouts, so nothing placed inside them is looked up or typed by this
 * binding.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

/**
 * 评论编辑
 */
public final class DialogDynamicCommentEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Only this FrameLayout itself must exist; its children, if any, are neither found nor exposed
   * here.
   */
  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final FrameLayout fitContainer;

  @NonNull
  public final ImageView ivInputSw;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final ImageView ivPicAdd;

  @NonNull
  public final ImageView ivPicDel;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final TextView tvSend;

  /**
   * Parameters follow bind's lookup order; the four FrameLayout arguments (root and three
   * containers) share a type, so a swap at the call would still compile and mislabel them.
   */
  private DialogDynamicCommentEditBinding(@NonNull FrameLayout rootView, @NonNull EditText edit,
      @NonNull FrameLayout emojiContainer, @NonNull FrameLayout fitContainer,
      @NonNull ImageView ivInputSw, @NonNull SimpleDraweeView ivPic, @NonNull ImageView ivPicAdd,
      @NonNull ImageView ivPicDel, @NonNull FrameLayout picContainer, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edit = edit;
    this.emojiContainer = emojiContainer;
    this.fitContainer = fitContainer;
    this.ivInputSw = ivInputSw;
    this.ivPic = ivPic;
    this.ivPicAdd = ivPicAdd;
    this.ivPicDel = ivPicDel;
    this.picContainer = picContainer;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root and supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater size the root from its layout_ attributes while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_edit, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException; the root is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Ids are tried from edit through tv_send; if pic_container and tv_send are both missing,
      // the message names pic_container only.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.fit_container;
      FrameLayout fitContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitContainer == null) {
        break missingId;
      }

      id = R.id.iv_input_sw;
      ImageView ivInputSw = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSw == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The lookup casts to SimpleDraweeView, so any other view class under iv_pic throws
      // ClassCastException rather than a missing-view error.
      SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView ivPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPicAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic_del;
      ImageView ivPicDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDel == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a FrameLayout, the same class as the three containers; another root type
      // fails at this cast.
      return new DialogDynamicCommentEditBinding((FrameLayout) rootView, edit, emojiContainer,
          fitContainer, ivInputSw, ivPic, ivPicAdd, ivPicDel, picContainer, tvSend);
    }
    // The id left from the failed lookup is turned into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
