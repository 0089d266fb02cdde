/*
 * Gives typed access to the views of the fragment_company_community layout, among them an
 * ImageView, a MagicIndicator and a ViewPager2. inflate builds the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind treats the root as a ConstraintLayout,
 * which it exposes both through getRoot and as contentLayout. It then looks up the six remaining
 * views by id in a fixed order and calls the private constructor only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentCompanyCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root into this field, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCompanyCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout clTitle,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull ImageView ivSearchIcon,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull View viewFlag,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clTitle = clTitle;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.ivSearchIcon = ivSearchIcon;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewFlag = viewFlag;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater only uses parent for layout params; the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_company_community, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCommunityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The first lookup that returns null stops the search, so if both cl_title and view_pager2
      // are missing, only cl_title is reported.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_flag;
      // Typed as plain View, so a view of any type carrying the view_flag id passes this check.
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCompanyCommunityBinding((ConstraintLayout) rootView, contentLayout,
          clTitle, dynamicAddButtonView, ivSearchIcon, magicIndicatorTitle, viewFlag, viewPager2);
    }
    // getResourceName turns the failed id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
