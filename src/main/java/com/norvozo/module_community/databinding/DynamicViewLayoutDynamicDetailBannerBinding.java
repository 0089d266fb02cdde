/*
 * Wraps the detail banner layout: a Banner widget from the com.youth.banner library, a
 * RecyclerView and a TextView inside a ConstraintLayout root. Callers use inflate to create and
 * bind in one step, or bind on a view tree that already exists. bind checks the three children in
 * turn and throws at the first absent one.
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
import com.youth.banner.Banner;

public final class DynamicViewLayoutDynamicDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RecyclerView rvIndicatorList;

  @NonNull
  public final TextView tvIndicator;

  private DynamicViewLayoutDynamicDetailBannerBinding(@NonNull ConstraintLayout root,
      @NonNull Banner bannerView, @NonNull RecyclerView rvIndicatorList,
      @NonNull TextView tvIndicator) {
    this.root = root;
    this.bannerView = bannerView;
    this.rvIndicatorList = rvIndicatorList;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dynamic_view_layout_dynamic_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bannerView;
      // The result is cast to Banner on assignment, so a view with this id that is not a Banner
      // throws ClassCastException here instead of reporting a missing view.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rv_indicator_list;
      RecyclerView rvIndicatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorList == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      return new DynamicViewLayoutDynamicDetailBannerBinding((ConstraintLayout) rootView, bannerView,
          rvIndicatorList, tvIndicator);
    }
    // Example: with bannerView present but rv_indicator_list absent, the break leaves id at
    // R.id.rv_indicator_list. That name is reported, and tv_indicator is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
