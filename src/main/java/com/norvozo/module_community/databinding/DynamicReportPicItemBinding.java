/*
 * Binds the report picture item layout, with the delete icon ivDel and picture ivPic reachable as
 * fields on a FrameLayout root. The inflate overloads create the tree and pass it to bind, which
 * requires both children and otherwise throws a NullPointerException naming the first id not
 * found.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicReportPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView picView;

  private DynamicReportPicItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull SimpleDraweeView picView) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.picView = picView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicReportPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicReportPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation, so the root goes through the same bind whether or not it is
    // attached. The parent is used for layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dynamic_report_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicReportPicItemBinding bind(@NonNull View rootView) {
    int id;
    // The order ivDel then ivPic decides the reported id when both are absent: the block exits on
    // ivDel, so ivPic is never searched.
    missingId: {
      id = R.id.ivDel;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivPic;
      SimpleDraweeView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      return new DynamicReportPicItemBinding((FrameLayout) rootView, deleteIcon, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
