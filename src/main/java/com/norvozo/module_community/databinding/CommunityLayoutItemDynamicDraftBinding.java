/*
 * Holds the nine child views of a draft row. The constructor resolves them with findViewById, and
 * bind only casts the root to ConstraintLayout. There is only the three-argument inflate, so
 * callers always pass a parent and an attach flag. getRoot returns the row itself.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

/** View binding of community_layout_item_dynamic_draft (a row of the drafts page). */
public final class CommunityLayoutItemDynamicDraftBinding implements ViewBinding {
  /**
   * The row's ConstraintLayout, which getRoot returns.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView tvContent;
  @NonNull public final SimpleDraweeView sdvPic;
  @NonNull public final LinearLayout layoutGpNumber;
  @NonNull public final SimpleDraweeView sdvHeadGpNumber;
  @NonNull public final TextView tvGpNumberName;
  @NonNull public final ImageView ivGpNumberTag;
  @NonNull public final ImageView ivTypeTag;
  @NonNull public final ImageView ivDelete;
  @NonNull public final TextView tvSaveInfo;

  private CommunityLayoutItemDynamicDraftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Each lookup runs once per binding, so holders reuse these fields instead of searching on
    // each bind; findViewById matches the root and its descendants.
    this.tvContent = rootView.findViewById(R.id.tv_content);
    this.sdvPic = rootView.findViewById(R.id.sdv_pic);
    this.layoutGpNumber = rootView.findViewById(R.id.layout_gp_number);
    this.sdvHeadGpNumber = rootView.findViewById(R.id.sdv_head_gp_number);
    this.tvGpNumberName = rootView.findViewById(R.id.tv_gp_number_name);
    this.ivGpNumberTag = rootView.findViewById(R.id.iv_gp_number_tag);
    this.ivTypeTag = rootView.findViewById(R.id.iv_type_tag);
    this.ivDelete = rootView.findViewById(R.id.iv_delete);
    this.tvSaveInfo = rootView.findViewById(R.id.tv_save_info);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemDynamicDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView below attaches only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutItemDynamicDraftBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new CommunityLayoutItemDynamicDraftBinding((ConstraintLayout) rootView);
  }
}
