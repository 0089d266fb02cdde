/*
 * Builds the topic page view tree and exposes its parts as fields. These are an AppBarLayout,
 * several ConstraintLayout containers, a FrameLayout, an add button, an icon, three texts and a
 * nested title section. inflate creates the tree and hands the root to bind. bind resolves each
 * child by ID in a fixed order and takes clRoot directly from the root. It wraps the title section
 * in its own DynamicTopicPageTitleLayoutBinding, so callers reach those views through
 * layoutTopTitle. Any missing required view stops bind with an exception naming that ID, and no
 * partial binding is returned.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;

public final class FragmentDynamicTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * clRoot is the root itself, so clRoot and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopicInfo;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCollectSmall;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under layout_top_title.
   */
  @NonNull
  public final DynamicTopicPageTitleLayoutBinding layoutTopTitle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvTopicTitle;

  private FragmentDynamicTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clCollect,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTopicInfo,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivCollectSmall,
      @NonNull DynamicTopicPageTitleLayoutBinding layoutTopTitle, @NonNull TextView tvCollect,
      @NonNull TextView tvScanCount, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clCollect = clCollect;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.clTopicInfo = clTopicInfo;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.flContainer = flContainer;
    this.ivCollectSmall = ivCollectSmall;
    this.layoutTopTitle = layoutTopTitle;
    this.tvCollect = tvCollect;
    this.tvScanCount = tvScanCount;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The addView below attaches
    // once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTopicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This step does no lookup and cannot break out. A root that is not a ConstraintLayout fails
      // here with ClassCastException after the first three lookups have already succeeded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_topic_info;
      ConstraintLayout clTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTopicInfo == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_collect_small;
      ImageView ivCollectSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSmall == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      // Found as a plain View because only the nested binding needs its type. The view is handed
      // to that binding's bind and the result is stored instead of the raw view.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing layout_top_title reports its own ID through
      // this block. Anything the nested bind throws passes straight out of this method, since it
      // is not part of the break path.
      DynamicTopicPageTitleLayoutBinding binding_layoutTopTitle = DynamicTopicPageTitleLayoutBinding.bind(layoutTopTitle);

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_topic_title is absent, every earlier child, including
      // the nested binding, was already resolved, yet the message names only tv_topic_title.
      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for clRoot and cannot fail here, because a wrong root type
      // would already have thrown at that earlier cast.
      return new FragmentDynamicTopicBinding((ConstraintLayout) rootView, appBarLayout, clCollect,
          clContent, clRoot, clTopicInfo, dynamicAddButtonView, flContainer,
          ivCollectSmall, binding_layoutTopTitle, tvCollect, tvScanCount, tvTopicTitle);
    }
    // getResourceName yields the package:type/entry form, so the message ends in the entry, such
    // as "id/tv_collect" when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
