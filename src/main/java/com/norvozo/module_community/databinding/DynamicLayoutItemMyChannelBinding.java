/*
 * Binds the my-channel item layout, exposing its delete icon (iv_delete) and channel text
 * (tv_channel) as fields on a ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which must find both children or throw; a binding is returned only when every
 * lookup succeeds.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicLayoutItemMyChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView channelText;

  private DynamicLayoutItemMyChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView channelText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.channelText = channelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutItemMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutItemMyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still lets the parent shape the layout params.
    // The optional addView then attaches the root by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dynamic_layout_item_my_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutItemMyChannelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. With
    // iv_delete absent, the message reports iv_delete and tv_channel is never checked.
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      return new DynamicLayoutItemMyChannelBinding((ConstraintLayout) rootView, deleteIcon,
          channelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
