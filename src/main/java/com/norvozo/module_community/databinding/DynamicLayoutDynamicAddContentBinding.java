/*
 * Binds a layout whose root is a NestedScrollView to typed, public final references for its
 * required children, so callers can reach a post form's rows without calling findViewById
 * themselves. Both inflate overloads end in bind, which looks up every child id once, in
 * alphabetical order of the id names. If any id cannot be found, bind throws a
 * NullPointerException that names the first missing id. The binding keeps no state beyond these
 * references and can be read from as soon as bind returns.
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
import com.norvozo.ui_base_module.view.DrawableCenterTextView;
import com.norvozo.ui_base_module.view.ScrollEditText;

public final class DynamicLayoutDynamicAddContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills both this field and scrollView from the same root view, so
   * they always refer to one object.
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
  public final ConstraintLayout clNickname;

  @NonNull
  public final ConstraintLayout clSelectChannel;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as the module's ScrollEditText, so the view under et_content in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivArrowNickname;

  @NonNull
  public final ImageView ivIsPublic;

  @NonNull
  public final ImageView ivNickname;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivSelectChannelArrowRight;

  @NonNull
  public final ImageView ivTopicArrowRight;

  /**
   * Holds no separate child: it is the root itself, cast again in bind, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView rvTopicList;

  /**
   * Looked up under the id center_tv_select_location, not tv_select_location, so a search for the
   * field's own name will not find the matching layout entry.
   */
  @NonNull
  public final DrawableCenterTextView tvSelectLocation;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSelectChannel;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine6;

  /**
   * Private, so only bind can build an instance. The arguments are positional and many share a
   * type (seven ConstraintLayouts, seven ImageViews, five TextViews), and tvSelectLocation comes
   * second here but sits lower in the field list. Reordering either this list or the call in bind
   * would still compile but would silently bind the wrong views.
   */
  private DynamicLayoutDynamicAddContentBinding(@NonNull NestedScrollView rootView,
      @NonNull DrawableCenterTextView tvSelectLocation, @NonNull ConstraintLayout clAddTopic,
      @NonNull ConstraintLayout clButtonList, @NonNull ConstraintLayout clIsPublic,
      @NonNull ConstraintLayout clNickname, @NonNull ConstraintLayout clSelectChannel,
      @NonNull ConstraintLayout clSelectLocation, @NonNull ConstraintLayout clTitle,
      @NonNull ScrollEditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAddTopic,
      @NonNull ImageView ivArrowNickname, @NonNull ImageView ivIsPublic,
      @NonNull ImageView ivNickname, @NonNull ImageView ivSelectChannel,
      @NonNull ImageView ivSelectChannelArrowRight, @NonNull ImageView ivTopicArrowRight,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView rvTopicList,
      @NonNull TextView tvAddTopic, @NonNull TextView tvIsPublic, @NonNull TextView tvNickname,
      @NonNull TextView tvSelectChannel, @NonNull TextView tvTitleCount, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine6) {
    // The constructor only stores references and checks nothing; the non-null promise of each
    // field rests on bind having checked every lookup first.
    this.rootView = rootView;
    this.clAddTopic = clAddTopic;
    this.clButtonList = clButtonList;
    this.clIsPublic = clIsPublic;
    this.clNickname = clNickname;
    this.clSelectChannel = clSelectChannel;
    this.clSelectLocation = clSelectLocation;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAddTopic = ivAddTopic;
    this.ivArrowNickname = ivArrowNickname;
    this.ivIsPublic = ivIsPublic;
    this.ivNickname = ivNickname;
    this.ivSelectChannel = ivSelectChannel;
    this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
    this.ivTopicArrowRight = ivTopicArrowRight;
    this.scrollView = scrollView;
    this.rvTopicList = rvTopicList;
    this.tvSelectLocation = tvSelectLocation;
    this.tvAddTopic = tvAddTopic;
    this.tvIsPublic = tvIsPublic;
    this.tvNickname = tvNickname;
    this.tvSelectChannel = tvSelectChannel;
    this.tvTitleCount = tvTitleCount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent. With no parent, the inflater cannot
   * build layout params for the root, so layout_width, layout_height and other layout_* attributes
   * on the root are dropped until the view is added somewhere.
   */
  @NonNull
  public static DynamicLayoutDynamicAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, because it is dereferenced
   * directly.
   */
  @NonNull
  public static DynamicLayoutDynamicAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built by that parent, while the inflater
    // is still told not to attach. Attaching happens one step later, so the layout root, and never
    // the parent, is what goes on to bind.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was inflated elsewhere, as long as its root is a
   * NestedScrollView and it holds every id below. Each lookup searches the descendants of
   * rootView, so every field comes from this one tree.
   */
  @NonNull
  public static DynamicLayoutDynamicAddContentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup and then leaves the block on null. For example, if
      // center_tv_select_location is found but cl_add_topic is not, the block ends with id equal
      // to R.id.cl_add_topic and no later lookup runs.
      id = R.id.center_tv_select_location;
      // The generic result is cast to the declared type on assignment, so a view that has the
      // right id but the wrong class throws a ClassCastException here rather than the missing-view
      // error.
      DrawableCenterTextView tvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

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

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.cl_select_channel;
      ConstraintLayout clSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (clSelectChannel == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.iv_arrow_nickname;
      ImageView ivArrowNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNickname == null) {
        break missingId;
      }

      id = R.id.iv_is_public;
      ImageView ivIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPublic == null) {
        break missingId;
      }

      id = R.id.iv_nickname;
      ImageView ivNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivNickname == null) {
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

      id = R.id.iv_topic_arrow_right;
      ImageView ivTopicArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicArrowRight == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView without a lookup. A root of any other class throws a
      // ClassCastException, but only once the sixteen lookups before this line have all succeeded;
      // a missing view above it is reported first.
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_select_channel;
      TextView tvSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChannel == null) {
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

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null views, so each field of the
      // new binding is set.
      return new DynamicLayoutDynamicAddContentBinding((NestedScrollView) rootView, tvSelectLocation,
          clAddTopic, clButtonList, clIsPublic, clNickname, clSelectChannel, clSelectLocation,
          clTitle, etContent, etTitle, ivAddTopic, ivArrowNickname, ivIsPublic, ivNickname,
          ivSelectChannel, ivSelectChannelArrowRight, ivTopicArrowRight, scrollView, rvTopicList,
          tvAddTopic, tvIsPublic, tvNickname, tvSelectChannel, tvTitleCount, viewLine1, viewLine2,
          viewLine3, viewLine4, viewLine6);
    }
    // Turns the numeric id left by the break into a readable resource name of the form
    // package:id/name. For example, if et_title and tv_title_count are both absent, the message
    // names et_title, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
