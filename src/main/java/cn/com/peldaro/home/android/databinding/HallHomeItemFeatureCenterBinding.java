/*
 * Binds the hall_home_item_feature_center layout: a ConstraintLayout root holding a
 * ConstraintLayout Placeholder and three SimpleDraweeViews. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds each required child once and throws a
 * NullPointerException naming the first absent id, so every field of a returned binding is
 * non-null. The Placeholder is found by id and checked like any other child.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HallHomeItemFeatureCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Placeholder base;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final SimpleDraweeView ivText;

  private HallHomeItemFeatureCenterBinding(@NonNull ConstraintLayout root,
      @NonNull Placeholder base, @NonNull SimpleDraweeView ivBg, @NonNull SimpleDraweeView ivIcon,
      @NonNull SimpleDraweeView ivText) {
    this.root = root;
    this.base = base;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivText = ivText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemFeatureCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemFeatureCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching separately keeps the returned
    // view as the layout root, which bind casts below.
    View root = inflater.inflate(R.layout.hall_home_item_feature_center, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemFeatureCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // base is checked first, then iv_bg, iv_icon and iv_text. When several are missing, the
      // earliest in this order is named.
      id = R.id.base;
      Placeholder base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_text;
      SimpleDraweeView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // here.
      return new HallHomeItemFeatureCenterBinding((ConstraintLayout) rootView, base, ivBg, ivIcon,
          ivText);
    }
    // id holds the last assigned value. If base and iv_bg resolve but iv_icon is missing, the
    // message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
