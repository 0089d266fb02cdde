/*
 * Binds the dialog_dynamic_comment_detail layout, whose root is a LinearLayout, to five required
 * children: an ImageView, a RecyclerView, a GPRefreshLayout and two TextViews. Callers obtain an
 * instance through inflate or bind. bind checks the children in the order iv_back, recycler,
 * refreshLayout, tv_edit, tv_title and stops at the first absent one. An instance keeps no state
 * beyond these final references to views owned by the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * 评论详情
 */
public final class DialogDynamicCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as GPRefreshLayout, so the lookup for refreshLayout casts to that class.
   */
  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private DialogDynamicCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull GPRefreshLayout refreshLayout, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout_ attributes then yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the false flag leaves attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_detail, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Checked after recycler, so if both are missing only recycler appears in the exception.
      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new DialogDynamicCommentDetailBinding((LinearLayout) rootView, ivBack, recycler,
          refreshLayout, tvEdit, tvTitle);
    }
    // If an id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
