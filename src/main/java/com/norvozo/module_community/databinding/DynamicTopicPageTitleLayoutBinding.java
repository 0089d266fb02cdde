/*
 * Binds the topic page title layout: three ImageViews, a title TextView and a bottom-line View
 * inside a ConstraintLayout root. inflate creates the tree and defers to bind, which checks the
 * five children in the order they are declared. The root is exposed twice, through getRoot() and
 * through the public container field, and both point to the same ConstraintLayout object.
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

public final class DynamicTopicPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * bind passes the same object as root and container, so a change made through either field acts
   * on the one root view.
   */
  private DynamicTopicPageTitleLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivShareIcon, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine) {
    this.root = root;
    this.container = container;
    this.ivCollect = ivCollect;
    this.ivLeftIcon = ivLeftIcon;
    this.ivShareIcon = ivShareIcon;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent here only shapes the layout params of the
    // inflated root.
    View root = inflater.inflate(R.layout.dynamic_topic_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // container is the root itself, taken by cast rather than looked up, so it can never be
      // reported missing. A non-ConstraintLayout root throws ClassCastException here before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new DynamicTopicPageTitleLayoutBinding((ConstraintLayout) rootView, container, ivCollect,
          ivLeftIcon, ivShareIcon, tvTitle, viewBottomLine);
    }
    // Example: if the three ImageViews are found but tv_title is not, the break leaves id at
    // R.id.tv_title. getResourceName turns it into its package:id/tv_title form for the exception
    // text, and view_bottom_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
