/*
 * Binds the recommend-channel item view layout, giving direct access to its RecyclerView rv_list
 * and its title text tv_title on a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind. bind searches for rv_list first and tv_title second, and returns a binding
 * only when both are present.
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

public final class DynamicLayoutRecommendChannelItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  private DynamicLayoutRecommendChannelItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutRecommendChannelItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutRecommendChannelItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply layout params suited to the parent
    // without adding the view. The manual addView follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_layout_recommend_channel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutRecommendChannelItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The search order fixes which id the error reports. If both views are missing, id still holds
    // rv_list when the block is left, so only rv_list is named.
    missingId: {
      id = R.id.rv_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DynamicLayoutRecommendChannelItemViewBinding((ConstraintLayout) rootView,
          recyclerList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
