/*
 * Binds the first-level recommend-channel item layout, whose only required child is a
 * RecommendChannelItemView with id recommendChannelItemView under a ConstraintLayout root. inflate
 * creates the tree and calls bind, which returns a binding holding both references or throws when
 * that child is absent.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.RecommendChannelItemView;

public final class DynamicLayoutItemRecommendChannelFirstLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendChannelItemView recommendChannelItem;

  private DynamicLayoutItemRecommendChannelFirstLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendChannelItemView recommendChannelItem) {
    this.rootView = rootView;
    this.recommendChannelItem = recommendChannelItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through the explicit addView rather than by the inflater, so the
    // same bind runs for attached and detached roots. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_layout_item_recommend_channel_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommendChannelItemView;
      // With a single lookup, the error path below can only ever report recommendChannelItemView.
      // getResourceName turns the int id into its readable resource name for the message.
      RecommendChannelItemView recommendChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelItem == null) {
        break missingId;
      }

      return new DynamicLayoutItemRecommendChannelFirstLevelBinding((ConstraintLayout) rootView,
          recommendChannelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
