/*
 * Gives the article preview fragment typed, final handles to the views of
 * fragment_dynamic_article_preview, so callers reach the web view, author header, text labels and
 * scroll view without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves each required child by id in a fixed order and builds the holder
 * only when every one is found; otherwise it throws, naming the first missing id. The container
 * field and getRoot return the same ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ArticleWebView;

public final class FragmentDynamicArticlePreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind stores this same object in
   * container as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleWebView articleWebView;

  /**
   * Same instance as the root: bind obtains it by casting the root rather than by an id lookup, so
   * it never takes part in the missing-view check.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopics;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling this.
   */
  private FragmentDynamicArticlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleWebView articleWebView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivIdentifyBiaoshi, @NonNull ImageView ivLeft, @NonNull ImageView ivPreview,
      @NonNull NestedScrollView scrollView, @NonNull SimpleDraweeView sdvHead,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthorInfo, @NonNull TextView tvNickname, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTopics) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
    this.container = container;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.ivLeft = ivLeft;
    this.ivPreview = ivPreview;
    this.scrollView = scrollView;
    this.sdvHead = sdvHead;
    this.topContainer = topContainer;
    this.tvAddress = tvAddress;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopics = tvTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent; the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it is used only to build
   * layout params. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException. The root is added before bind runs, so a bind failure still leaves the
   * root attached to parent.
   */
  @NonNull
  public static FragmentDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicArticlePreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the only way to return is the
    // constructor call at its end, reached once all thirteen children are found.
    missingId: {
      id = R.id.article_web_view;
      ArticleWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view exception, and only after article_web_view has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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

      id = R.id.tv_topics;
      TextView tvTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvTopics == null) {
        break missingId;
      }

      return new FragmentDynamicArticlePreviewBinding((ConstraintLayout) rootView, articleWebView,
          container, ivIdentifyBiaoshi, ivLeft, ivPreview, scrollView, sdvHead, topContainer,
          tvAddress, tvAuthorInfo, tvNickname, tvTime, tvTitle, tvTopics);
    }
    // id still holds the last value assigned before the break, so only the first missing view in
    // lookup order is reported. For example, if tv_nickname and tv_time were both absent, the
    // message would name tv_nickname in the resources' package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
