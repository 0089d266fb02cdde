/*
 * Binds the second-level recommend-channel item layout, whose ConstraintLayout root doubles as
 * containerLayout and whose one looked-up child is the channel text tv_channel. inflate builds the
 * tree and passes the root to bind, which returns a binding or throws if tv_channel is absent.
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

public final class DynamicLayoutItemRecommendChannelSecondLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView channelText;

  private DynamicLayoutItemRecommendChannelSecondLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView channelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.channelText = channelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done by the addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_layout_item_recommend_channel_second_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding bind(@NonNull View rootView) {
    // containerLayout is the root itself, not a searched child, so no lookup can fail for it, and
    // rootView and containerLayout refer to the same view. A root that is not a ConstraintLayout
    // fails on this cast before tv_channel is searched.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_channel;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      return new DynamicLayoutItemRecommendChannelSecondLevelBinding((ConstraintLayout) rootView,
          containerLayout, channelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
