/*
 * Binds the pager child title layout: a ConstraintLayout root holding an icon container
 * cl_icon_container, an icon sdv_icon and a title tv_title. inflate creates the tree and passes
 * the root to bind, which searches the three ids in that order. It returns a binding only when all
 * are found, and otherwise throws with the first missing name.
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

public final class DynamicPagerChildTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView titleText;

  private DynamicPagerChildTitleLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static DynamicPagerChildTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPagerChildTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. The addView below does the attaching and
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_pager_child_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPagerChildTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Since id is overwritten just before each search, breaking out leaves it on the failing view.
    // With cl_icon_container and sdv_icon present but tv_title missing, the message reports
    // tv_title.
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

      return new DynamicPagerChildTitleLayoutBinding((ConstraintLayout) rootView, iconContainer,
          iconView, titleText);
    }
    // getResourceName converts the int id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
