/*
 * Binds one list item, layout_item_dynamic_channel_category, holding a category label and an
 * indicator view. inflate creates the item and passes its root to bind, which finds both children
 * by id or throws with the missing id's name.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class LayoutItemDynamicChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewIndicator;

  /**
   * Only bind constructs this, with both children already resolved.
   */
  private LayoutItemDynamicChannelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategory, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflated for a list, parent gives the item its layout params while attaching is left to
    // the caller; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_dynamic_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tv_category is checked first; if it is missing, view_indicator is not searched and the
    // message names tv_category.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // Typed as plain View, so whatever class carries this id is accepted; only its absence
      // throws.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new LayoutItemDynamicChannelCategoryBinding((ConstraintLayout) rootView, tvCategory,
          viewIndicator);
    }
    // Reached only via break; id names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
