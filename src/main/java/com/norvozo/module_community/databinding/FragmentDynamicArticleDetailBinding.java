/*
 * Holds typed references to the views of the fragment_dynamic_article_detail layout. Inflate
 * builds the tree from the layout resource and passes its top view to bind, which looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find. Unlike the
 * other views, clRoot is not looked up: it is the root view itself, so clRoot and getRoot return
 * the same ConstraintLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicArticleContentDetailView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

public final class FragmentDynamicArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicArticleContentDetailView articleDetailView;

  /**
   * The same object as rootView, exposed publicly where rootView is private, so no lookup or null
   * check applies to it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuditReason;

  private FragmentDynamicArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicArticleContentDetailView articleDetailView,
      @NonNull ConstraintLayout clRoot,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView, @NonNull FrameLayout flCommentContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAuditReason) {
    this.rootView = rootView;
    this.articleDetailView = articleDetailView;
    this.clRoot = clRoot;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.scrollView = scrollView;
    this.tvAuditReason = tvAuditReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout's own top view, which
    // bind casts to ConstraintLayout. Any attaching is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_dynamic_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // articleDetailView is checked first, so if it and later ids are all missing, the message
      // names articleDetailView.
      id = R.id.articleDetailView;
      DynamicArticleContentDetailView articleDetailView = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailView == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById searches only the root's descendants and
      // would never match the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so the first and third constructor
      // arguments are the same instance.
      return new FragmentDynamicArticleDetailBinding((ConstraintLayout) rootView,
          articleDetailView, clRoot, dynamicDetailBottomView, dynamicDetailTopView,
          flCommentContainer, scrollView, tvAuditReason);
    }
    // Resolves the failed id to its resource name for the message; this line is reached only when
    // a required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
