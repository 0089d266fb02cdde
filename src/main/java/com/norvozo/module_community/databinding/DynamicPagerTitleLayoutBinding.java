/*
 * Binds the pager title layout, holding references to its icon container cl_icon_container, icon
 * sdv_icon and title tv_title under a ConstraintLayout root. The inflate overloads build the tree
 * and delegate to bind, which must find all three children in order or throw a
 * NullPointerException naming the first one missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicPagerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView titleText;

  private DynamicPagerTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull SimpleDraweeView iconView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching happens in the following
    // addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_pager_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPagerTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. If cl_icon_container is missing, id stays on it, the
    // block is left at once, and sdv_icon and tv_title are never searched.
    missingId: {
      id = R.id.cl_icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      SimpleDraweeView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all three
      // lookups have passed.
      return new DynamicPagerTitleLayoutBinding((ConstraintLayout) rootView, iconContainer,
          iconView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
