/*
 * Binds the community home layout: a title ConstraintLayout, an add button, three ImageViews, a
 * MagicIndicator, a flag View and a ViewPager2 under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind takes the root as container and then resolves eight children in
 * order, throwing at the first one absent. getRoot() and container return the same object.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final DynamicAddButtonView dynamicAddButton;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Nine views are stored, but root and container are the same instance, so the binding holds
   * eight distinct children plus the root.
   */
  private FragmentCommunityBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clTitle,
      @NonNull DynamicAddButtonView dynamicAddButton, @NonNull ImageView ivBg,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTip,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull View viewFlag,
      @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.container = container;
    this.clTitle = clTitle;
    this.dynamicAddButton = dynamicAddButton;
    this.ivBg = ivBg;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTip = ivTip;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewFlag = viewFlag;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. Attaching is done afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A cast rather than a lookup, so a wrong root type throws ClassCastException here before
      // the first child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This is the same id used by the article layout binding. The lookup is limited to this
      // rootView's tree, so a matching id in another inflated layout does not satisfy it.
      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButton == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The MagicIndicator type is enforced by the cast on assignment; another view type under
      // this id throws ClassCastException.
      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      // The last check. Reaching the return means all eight children were found, so every @NonNull
      // field is set.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((ConstraintLayout) rootView, container, clTitle,
          dynamicAddButton, ivBg, ivSearchIcon, ivTip, magicIndicatorTitle, viewFlag, viewPager2);
    }
    // Example: if cl_title through iv_search_icon are found but iv_tip is not, id holds
    // R.id.iv_tip and the message names it. The indicator, flag and pager ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
