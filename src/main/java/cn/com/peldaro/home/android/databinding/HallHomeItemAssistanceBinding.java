/*
 * Binds the hall_home_item_assistance layout: a ConstraintLayout root holding one SimpleDraweeView
 * and three TextViews, exposed as final fields. Either inflate overload inflates the layout,
 * optionally attaches it, and hands the root to bind. bind resolves the children in a fixed order
 * and returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HallHomeItemAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView ivGood;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  private HallHomeItemAssistanceBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView ivGood, @NonNull TextView tvDes, @NonNull TextView tvPrice,
      @NonNull TextView tvSaleNum) {
    this.root = root;
    this.ivGood = ivGood;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params. The
    // separate addView below keeps root as the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.hall_home_item_assistance, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemAssistanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both iv_good and tv_price are
      // absent, only iv_good is named.
      id = R.id.iv_good;
      SimpleDraweeView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new HallHomeItemAssistanceBinding((ConstraintLayout) rootView, ivGood, tvDes, tvPrice,
          tvSaleNum);
    }
    // getResourceName turns the last assigned id into its package:type/entry form, so the error
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
