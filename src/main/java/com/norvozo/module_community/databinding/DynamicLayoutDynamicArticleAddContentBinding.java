/*
 * Binds the article-editing layout, whose root is a NestedScrollView, to public final references
 * for its required children, among them a RichEditor for the body, the ScrollEditText content
 * field and the cover and public-identity rows. Either inflate overload inflates the layout
 * without attaching it, adds it to a parent only when asked, and hands the root to bind. bind
 * looks up each required id in alphabetical order of its name and builds the binding only when
 * every view is present. Otherwise it throws a NullPointerException naming the first id it failed
 * to find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.ScrollEditText;

import jp.wasabeef.richeditor.RichEditor;

public final class DynamicLayoutDynamicArticleAddContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as scrollView, because bind passes the one cast
   * root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final ConstraintLayout clButtonList;

  @NonNull
  public final ConstraintLayout clIsPublic;

  @NonNull
  public final ConstraintLayout clPublicIdentity;

  @NonNull
  public final ConstraintLayout clSelectChannel;

  @NonNull
  public final ConstraintLayout clSetCover;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A RichEditor from jp.wasabeef.richeditor, found under editor_content. Both this and etContent
   * must be present, so the layout has to keep both editors, or bind fails even if only one of
   * them is shown.
   */
  @NonNull
  public final RichEditor editorContent;

  @NonNull
  public final ScrollEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivArrowPublicIdentity;

  @NonNull
  public final ImageView ivIsPublic;

  @NonNull
  public final ImageView ivPublicIdentity;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivSelectChannelArrowRight;

  @NonNull
  public final ImageView ivSetCover;

  @NonNull
  public final ImageView ivTopicArrowRight;

  /**
   * Not a separate child: bind fills it by casting the root, so a change to this field affects the
   * same view that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvPublicIdentity;

  @NonNull
  public final TextView tvSelectChannel;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  /**
   * Only bind calls this. Here the parameters follow the field declaration order one for one, but
   * many are of the same type (seven ConstraintLayouts, eight ImageViews, six TextViews). An
   * argument moved in either place would still compile and would wire, say, clSetCover to the
   * title row.
   */
  private DynamicLayoutDynamicArticleAddContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAddTopic, @NonNull ConstraintLayout clButtonList,
      @NonNull ConstraintLayout clIsPublic, @NonNull ConstraintLayout clPublicIdentity,
      @NonNull ConstraintLayout clSelectChannel, @NonNull ConstraintLayout clSetCover,
      @NonNull ConstraintLayout clTitle, @NonNull RichEditor editorContent,
      @NonNull ScrollEditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAddTopic,
      @NonNull ImageView ivArrowPublicIdentity, @NonNull ImageView ivIsPublic,
      @NonNull ImageView ivPublicIdentity, @NonNull ImageView ivSelectChannel,
      @NonNull ImageView ivSelectChannelArrowRight, @NonNull ImageView ivSetCover,
      @NonNull ImageView ivTopicArrowRight, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView rvTopicList, @NonNull TextView tvAddTopic, @NonNull TextView tvIsPublic,
      @NonNull TextView tvPublicIdentity, @NonNull TextView tvSelectChannel,
      @NonNull TextView tvSetCover, @NonNull TextView tvTitleCount, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine5) {
    // Plain stores with no null checks; the fields are non-null only because bind returns early on
    // the first lookup that fails.
    this.rootView = rootView;
    this.clAddTopic = clAddTopic;
    this.clButtonList = clButtonList;
    this.clIsPublic = clIsPublic;
    this.clPublicIdentity = clPublicIdentity;
    this.clSelectChannel = clSelectChannel;
    this.clSetCover = clSetCover;
    this.clTitle = clTitle;
    this.editorContent = editorContent;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAddTopic = ivAddTopic;
    this.ivArrowPublicIdentity = ivArrowPublicIdentity;
    this.ivIsPublic = ivIsPublic;
    this.ivPublicIdentity = ivPublicIdentity;
    this.ivSelectChannel = ivSelectChannel;
    this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
    this.ivSetCover = ivSetCover;
    this.ivTopicArrowRight = ivTopicArrowRight;
    this.scrollView = scrollView;
    this.rvTopicList = rvTopicList;
    this.tvAddTopic = tvAddTopic;
    this.tvIsPublic = tvIsPublic;
    this.tvPublicIdentity = tvPublicIdentity;
    this.tvSelectChannel = tvSelectChannel;
    this.tvSetCover = tvSetCover;
    this.tvTitleCount = tvTitleCount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root then gets no layout params from a parent, so its
   * layout_* attributes from the layout file take effect only after a caller adds it to a
   * container.
   */
  @NonNull
  public static DynamicLayoutDynamicArticleAddContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must supply a non-null parent, since parent.addView
   * runs without a null check.
   */
  @NonNull
  public static DynamicLayoutDynamicArticleAddContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build the root's layout
    // params. The manual addView afterwards keeps the returned root as the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_article_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose root is a NestedScrollView and that contains all
   * twenty-nine required ids. Lookups search the descendants of rootView only, so views outside
   * that tree are never bound.
   */
  @NonNull
  public static DynamicLayoutDynamicArticleAddContentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break report the right name. For example,
      // if cl_add_topic and cl_button_list are found but cl_is_public is not, the block ends with
      // id equal to R.id.cl_is_public and skips the twenty-six lookups after it.
      id = R.id.cl_add_topic;
      ConstraintLayout clAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (clAddTopic == null) {
        break missingId;
      }

      id = R.id.cl_button_list;
      ConstraintLayout clButtonList = ViewBindings.findChildViewById(rootView, id);
      if (clButtonList == null) {
        break missingId;
      }

      id = R.id.cl_is_public;
      ConstraintLayout clIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (clIsPublic == null) {
        break missingId;
      }

      id = R.id.cl_public_identity;
      ConstraintLayout clPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (clPublicIdentity == null) {
        break missingId;
      }

      id = R.id.cl_select_channel;
      ConstraintLayout clSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (clSelectChannel == null) {
        break missingId;
      }

      id = R.id.cl_set_cover;
      ConstraintLayout clSetCover = ViewBindings.findChildViewById(rootView, id);
      if (clSetCover == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.editor_content;
      // The found view is cast to the declared type on assignment. An editor_content view of
      // another class therefore throws a ClassCastException here, not the missing-view
      // NullPointerException.
      RichEditor editorContent = ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      ScrollEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_topic;
      ImageView ivAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopic == null) {
        break missingId;
      }

      id = R.id.iv_arrow_public_identity;
      ImageView ivArrowPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPublicIdentity == null) {
        break missingId;
      }

      id = R.id.iv_is_public;
      ImageView ivIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPublic == null) {
        break missingId;
      }

      id = R.id.iv_public_identity;
      ImageView ivPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicIdentity == null) {
        break missingId;
      }

      id = R.id.iv_select_channel;
      ImageView ivSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannel == null) {
        break missingId;
      }

      id = R.id.iv_select_channel_arrow_right;
      ImageView ivSelectChannelArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannelArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_set_cover;
      ImageView ivSetCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_arrow_right;
      ImageView ivTopicArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicArrowRight == null) {
        break missingId;
      }

      // The root is cast without any lookup, after the eighteen child checks above it have passed.
      // A root that is not a NestedScrollView throws a ClassCastException at this point, and again
      // in the constructor call below.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_is_public;
      TextView tvIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublic == null) {
        break missingId;
      }

      id = R.id.tv_public_identity;
      TextView tvPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicIdentity == null) {
        break missingId;
      }

      id = R.id.tv_select_channel;
      TextView tvSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChannel == null) {
        break missingId;
      }

      id = R.id.tv_set_cover;
      TextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the fields passed on can be
      // null.
      return new DynamicLayoutDynamicArticleAddContentBinding((NestedScrollView) rootView,
          clAddTopic, clButtonList, clIsPublic, clPublicIdentity, clSelectChannel, clSetCover,
          clTitle, editorContent, etContent, etTitle, ivAddTopic, ivArrowPublicIdentity,
          ivIsPublic, ivPublicIdentity, ivSelectChannel, ivSelectChannelArrowRight, ivSetCover,
          ivTopicArrowRight, scrollView, rvTopicList, tvAddTopic, tvIsPublic, tvPublicIdentity,
          tvSelectChannel, tvSetCover, tvTitleCount, viewLine1, viewLine2, viewLine3, viewLine5);
    }
    // Resolves the id left by the break to its resource name, of the form package:id/name, for the
    // message. For example, if both tv_set_cover and view_line_5 are missing, only tv_set_cover is
    // reported, since it is checked first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
