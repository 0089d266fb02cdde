/*
 * Binds the community article list layout: a sort row with two TextViews, an add button, a
 * GPRefreshLayout, a RecyclerView and a divider, all under a ConstraintLayout root. inflate builds
 * the tree and defers to bind, which resolves seven children in a fixed order after taking the
 * root itself as container. The first absent child stops the process with a NullPointerException
 * naming its id. Otherwise one immutable binding is returned, whose fields stay valid for as long
 * as that view tree is used.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clSortItem;

  @NonNull
  public final DynamicAddButtonView dynamicAddButton;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View viewDivider;

  /**
   * root and container receive the same object from bind; the two fields are aliases of the one
   * root view.
   */
  private FragmentCommunityArticleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clSortItem,
      @NonNull DynamicAddButtonView dynamicAddButton, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvComprehensive, @NonNull TextView tvNewest,
      @NonNull View viewDivider) {
    this.root = root;
    this.container = container;
    this.clSortItem = clSortItem;
    this.dynamicAddButton = dynamicAddButton;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvComprehensive = tvComprehensive;
    this.tvNewest = tvNewest;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent only provides layout params. The addView below performs
    // the optional attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as container through a plain cast, so it is never looked up and never
      // reported missing. A root of another type throws ClassCastException before any child check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_sort_item;
      ConstraintLayout clSortItem = ViewBindings.findChildViewById(rootView, id);
      if (clSortItem == null) {
        break missingId;
      }

      // The layout id is dynamicAddButtonView while the field is dynamicAddButton, so a search by
      // field name will not find the id.
      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The two sort TextViews are required separately; a layout with only one of them fails at
      // the missing one.
      id = R.id.tv_comprehensive;
      TextView tvComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (tvComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentCommunityArticleBinding((ConstraintLayout) rootView, container, clSortItem,
          dynamicAddButton, refreshLayout, rvList, tvComprehensive, tvNewest, viewDivider);
    }
    // Example: if every child through tv_comprehensive is found but tv_newest is not, id holds
    // R.id.tv_newest. Its resource name goes into the message, and view_divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
