/*
 * Binds a banner item layout to two typed fields. Its ConstraintLayout root contains a nested
 * ConstraintLayout, clContainer, and a cover SimpleDraweeView, sdvCover. inflate builds the tree
 * and passes its root to bind. bind resolves both children by id in order and returns the holder
 * only when both are found; otherwise it throws for the first missing id. The holder keeps only
 * these fixed references, with getRoot giving back the outer ConstraintLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicDetailItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SimpleDraweeView sdvCover;

  /**
   * Private, so both fields are always views that bind located.
   */
  private DynamicDetailItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull SimpleDraweeView sdvCover) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.sdvCover = sdvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dynamic_detail_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children may sit at any depth beneath the root. If cl_container is missing, id stays at
    // R.id.cl_container, sdv_cover is never searched, and that name is reported.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new DynamicDetailItemBannerBinding((ConstraintLayout) rootView, clContainer, sdvCover);
    }
    // The exception carries the full resource name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
