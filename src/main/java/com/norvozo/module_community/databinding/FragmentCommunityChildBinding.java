/*
 * Binds the child community layout: a top-channel ConstraintLayout, a more-tab ImageView, a
 * MagicIndicator, a flag View and a ViewPager2 under a ConstraintLayout root. inflate creates the
 * tree and defers to bind. bind checks the five children in order and throws with the first
 * missing id. Unlike the parent community binding, it exposes no separate container field.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCommunityChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clTopChannel;

  @NonNull
  public final ImageView ivMoreTab;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCommunityChildBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clTopChannel, @NonNull ImageView ivMoreTab,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull View viewFlag,
      @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.clTopChannel = clTopChannel;
    this.ivMoreTab = ivMoreTab;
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
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. The addView below does the optional attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first lookup. If cl_top_channel is absent, the error names it even when later children
      // are also missing.
      id = R.id.cl_top_channel;
      ConstraintLayout clTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (clTopChannel == null) {
        break missingId;
      }

      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      // These last three ids also occur in the parent community layout. Each lookup searches only
      // below this rootView, so matches in other inflated trees do not count.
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast of rootView is made only at construction here, so a root of the wrong type is
      // detected after all five lookups succeed.
      return new FragmentCommunityChildBinding((ConstraintLayout) rootView, clTopChannel,
          ivMoreTab, magicIndicatorTitle, viewFlag, viewPager2);
    }
    // Example: with clTopChannel and ivMoreTab found but magic_indicator_title absent, id holds
    // R.id.magic_indicator_title. That name is reported, and view_flag and view_pager2 are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
