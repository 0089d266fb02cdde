/*
 * Gives typed access to the hall_float_view layout: a root ConstraintLayout with three ImageViews
 * and one TextView. Both inflate overloads end in bind. bind looks up each required child once,
 * and if one is absent it throws with that child's resource name. So any instance that exists has
 * all four fields non-null.
 */
package cn.com.peldaro.home.android.databinding;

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

import cn.com.peldaro.home.android.R;

public final class HallFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvStepNum;

  private HallFloatViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconEnd,
      @NonNull ImageView iconStart, @NonNull ImageView ivIcon, @NonNull TextView tvStepNum) {
    this.root = root;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.ivIcon = ivIcon;
    this.tvStepNum = tvStepNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HallFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, with attach
    // false. Attaching here would make inflate return the parent instead of the inflated root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.hall_float_view, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes null
    // with false, so its result stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallFloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one reached is
      // reported, for example icon_end before icon_start.
      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      // This cast expects the layout root to be a ConstraintLayout. A root of any other type
      // throws ClassCastException.
      return new HallFloatViewBinding((ConstraintLayout) rootView, iconEnd, iconStart, ivIcon,
          tvStepNum);
    }
    // id still holds the value set just before the failed lookup. If icon_end and icon_start
    // resolve but iv_icon does not, the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
