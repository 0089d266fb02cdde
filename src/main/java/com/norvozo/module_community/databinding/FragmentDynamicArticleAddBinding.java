/*
 * Wraps the views of the fragment_dynamic_article_add layout in typed final fields, so callers do
 * not have to look them up themselves. A binding is built only through the static methods. Either
 * inflate overload turns the layout resource into a view tree and passes its top view to bind.
 * Bind finds each required child by its resource id and hands them all to the private constructor.
 * If a child is absent, bind throws a NullPointerException naming that id instead of returning, so
 * a returned binding holds a found view in every field. The root must be a ConstraintLayout,
 * because bind casts it to one.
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
import com.norvozo.module_community.view.ArticleRichTextStyleContainer;
import com.norvozo.module_community.view.CommunityPrivacyAgreeView;

import jp.wasabeef.richeditor.ScrollRichEditor;

public final class FragmentDynamicArticleAddBinding implements ViewBinding {
  /**
   * The layout's top view, which bind receives and casts to ConstraintLayout. It is private, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public field below hold the child that bind found under the matching R.id
   * constant. They are final and set once in the constructor, so if a view in the hierarchy is
   * later replaced, these references still point at the old one.
   */
  @NonNull
  public final ArticleRichTextStyleContainer articleRichTextStyleContainer;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clButtonList;

  @NonNull
  public final ConstraintLayout clFloatLayer;

  @NonNull
  public final ConstraintLayout clIsPublic;

  @NonNull
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final ConstraintLayout clSelectChannel;

  @NonNull
  public final ConstraintLayout clSetCover;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CommunityPrivacyAgreeView communityPrivacyAgreeView;

  /**
   * A rich-text editor from the jp.wasabeef.richeditor library, bound like the plain views. Bind
   * only checks that it exists and does not configure it.
   */
  @NonNull
  public final ScrollRichEditor editorContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivCoverDel;

  @NonNull
  public final ImageView ivFontStyleSet;

  @NonNull
  public final ImageView ivInsertImg;

  @NonNull
  public final ImageView ivIsPublic;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivSelectChannelArrowRight;

  @NonNull
  public final ImageView ivSetCover;

  @NonNull
  public final ImageView ivTopicArrowRight;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Bind sets neither an adapter nor a layout manager on this list, so the caller must supply both
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSelectChannel;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * These divider fields and the three that follow are typed only as View, so bind accepts a view
   * of any class under their ids, and callers get no subclass methods through them.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * The constructor is private, so bind is the only way to get an instance, which ties every field
   * to a successful lookup. The argument order must match the call in bind: many neighbouring
   * parameters share a type, and a swapped pair would still compile while binding the wrong views.
   */
  private FragmentDynamicArticleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleRichTextStyleContainer articleRichTextStyleContainer,
      @NonNull ConstraintLayout clAddTopic, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clButtonList, @NonNull ConstraintLayout clFloatLayer,
      @NonNull ConstraintLayout clIsPublic, @NonNull ConstraintLayout clScrollContent,
      @NonNull ConstraintLayout clSelectChannel, @NonNull ConstraintLayout clSetCover,
      @NonNull ConstraintLayout clTitle, @NonNull CommunityPrivacyAgreeView communityPrivacyAgreeView,
      @NonNull ScrollRichEditor editorContent, @NonNull EditText etTitle,
      @NonNull ImageView ivAddTopic, @NonNull ImageView ivCoverDel,
      @NonNull ImageView ivFontStyleSet, @NonNull ImageView ivInsertImg,
      @NonNull ImageView ivIsPublic, @NonNull ImageView ivSelectChannel,
      @NonNull ImageView ivSelectChannelArrowRight, @NonNull ImageView ivSetCover,
      @NonNull ImageView ivTopicArrowRight, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvTopicList, @NonNull TextView tvAdd, @NonNull TextView tvAddTopic,
      @NonNull TextView tvContentCount, @NonNull TextView tvFinish, @NonNull TextView tvIsPublic,
      @NonNull TextView tvPreview, @NonNull TextView tvSaveDraft, @NonNull TextView tvSelectChannel,
      @NonNull TextView tvSetCover, @NonNull TextView tvTitleCount, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.articleRichTextStyleContainer = articleRichTextStyleContainer;
    this.clAddTopic = clAddTopic;
    this.clBottom = clBottom;
    this.clButtonList = clButtonList;
    this.clFloatLayer = clFloatLayer;
    this.clIsPublic = clIsPublic;
    this.clScrollContent = clScrollContent;
    this.clSelectChannel = clSelectChannel;
    this.clSetCover = clSetCover;
    this.clTitle = clTitle;
    this.communityPrivacyAgreeView = communityPrivacyAgreeView;
    this.editorContent = editorContent;
    this.etTitle = etTitle;
    this.ivAddTopic = ivAddTopic;
    this.ivCoverDel = ivCoverDel;
    this.ivFontStyleSet = ivFontStyleSet;
    this.ivInsertImg = ivInsertImg;
    this.ivIsPublic = ivIsPublic;
    this.ivSelectChannel = ivSelectChannel;
    this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
    this.ivSetCover = ivSetCover;
    this.ivTopicArrowRight = ivTopicArrowRight;
    this.nestedScrollView = nestedScrollView;
    this.rvTopicList = rvTopicList;
    this.tvAdd = tvAdd;
    this.tvAddTopic = tvAddTopic;
    this.tvContentCount = tvContentCount;
    this.tvFinish = tvFinish;
    this.tvIsPublic = tvIsPublic;
    this.tvPreview = tvPreview;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSelectChannel = tvSelectChannel;
    this.tvSetCover = tvSetCover;
    this.tvTitleCount = tvTitleCount;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Required by ViewBinding. Returns the same ConstraintLayout that bind received, which is the
   * view to hand to the host as this layout's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The layout is inflated without parent layout params and left
   * detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDynamicArticleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicArticleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own top view rather than
    // the parent, and bind needs that view to cast it. The parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_dynamic_article_add, parent, false);
    // Attaching is done here by hand after inflation, so the same top view goes both into the
    // parent and into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if a child is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, but that view must be this layout's ConstraintLayout
   * root; otherwise the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentDynamicArticleAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block gives all failures a single exit. A break skips the return at the block's
    // end and falls through to the error code after it, with id still holding the constant that
    // failed.
    missingId: {
      // Setting id before each lookup is what lets the error name the exact view. If a lookup is
      // moved, its id assignment must move with it.
      id = R.id.article_rich_text_style_container;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // match. Its generic result is cast to the declared type, so a view of another class under
      // this id fails with ClassCastException rather than null.
      ArticleRichTextStyleContainer articleRichTextStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleRichTextStyleContainer == null) {
        break missingId;
      }

      id = R.id.cl_add_topic;
      ConstraintLayout clAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (clAddTopic == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the earliest is reported.
      // For example, if both cl_bottom and tv_finish are gone, the message names cl_bottom, and
      // tv_finish is never checked.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_button_list;
      ConstraintLayout clButtonList = ViewBindings.findChildViewById(rootView, id);
      if (clButtonList == null) {
        break missingId;
      }

      id = R.id.cl_float_layer;
      ConstraintLayout clFloatLayer = ViewBindings.findChildViewById(rootView, id);
      if (clFloatLayer == null) {
        break missingId;
      }

      id = R.id.cl_is_public;
      ConstraintLayout clIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (clIsPublic == null) {
        break missingId;
      }

      id = R.id.cl_scroll_content;
      ConstraintLayout clScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clScrollContent == null) {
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

      id = R.id.communityPrivacyAgreeView;
      CommunityPrivacyAgreeView communityPrivacyAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (communityPrivacyAgreeView == null) {
        break missingId;
      }

      id = R.id.editor_content;
      ScrollRichEditor editorContent = ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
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

      id = R.id.iv_cover_del;
      ImageView ivCoverDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDel == null) {
        break missingId;
      }

      id = R.id.iv_font_style_set;
      ImageView ivFontStyleSet = ViewBindings.findChildViewById(rootView, id);
      if (ivFontStyleSet == null) {
        break missingId;
      }

      id = R.id.iv_insert_img;
      ImageView ivInsertImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertImg == null) {
        break missingId;
      }

      id = R.id.iv_is_public;
      ImageView ivIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPublic == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_is_public;
      TextView tvIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublic == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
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

      // Reached only after every lookup above returned non-null, so no field of the new binding is
      // null.
      return new FragmentDynamicArticleAddBinding((ConstraintLayout) rootView,
          articleRichTextStyleContainer, clAddTopic, clBottom, clButtonList, clFloatLayer, clIsPublic,
          clScrollContent, clSelectChannel, clSetCover, clTitle, communityPrivacyAgreeView,
          editorContent, etTitle, ivAddTopic, ivCoverDel, ivFontStyleSet, ivInsertImg, ivIsPublic,
          ivSelectChannel, ivSelectChannelArrowRight, ivSetCover, ivTopicArrowRight, nestedScrollView,
          rvTopicList, tvAdd, tvAddTopic, tvContentCount, tvFinish, tvIsPublic, tvPreview,
          tvSaveDraft, tvSelectChannel, tvSetCover, tvTitleCount, viewLine, viewLine1, viewLine2,
          viewLine3);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/view_line_3 rather than a bare integer. This local may share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never gets a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
