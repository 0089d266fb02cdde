/*
 * Binds the add-picture report item layout, exposing its delete icon ivDel and picture ivPic on a
 * FrameLayout root. inflate builds the tree and calls bind, which searches ivDel then ivPic. bind
 * returns a binding only when both exist, and otherwise throws with the missing id's name.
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

public final class DynamicReportPicItemAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView picView;

  private DynamicReportPicItemAddBinding(@NonNull FrameLayout rootView,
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
  public static DynamicReportPicItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicReportPicItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params, but attaching is left to the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_report_pic_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicReportPicItemAddBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the failing lookup. If ivDel is missing, the message reports ivDel
    // and ivPic is not searched; if ivDel is present and ivPic is missing, it reports ivPic.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new DynamicReportPicItemAddBinding((FrameLayout) rootView, deleteIcon, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
