/*
 * Binds the views of fragment_dynamic_image_detail to typed final fields for the image detail
 * fragment: the banner, top and bottom bars, content view, a comment FrameLayout, the scroll view
 * and the audit reason label. Either inflate overload builds the tree and hands its root to bind.
 * bind casts the root, then looks up the six remaining children by id in a fixed order, and builds
 * the holder only if all are found; otherwise it throws, naming the first absent id. container and
 * getRoot return the same root object.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicContentDetailView;
import com.norvozo.module_community.view.DynamicDetailBannerView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

public final class FragmentDynamicImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind sets it by casting the root, not by looking it up, so it has no
   * resource id check of its own.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DynamicDetailBannerView dynamicBannerView;

  @NonNull
  public final DynamicContentDetailView dynamicContentDetailView;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuditReason;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FragmentDynamicImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DynamicDetailBannerView dynamicBannerView,
      @NonNull DynamicContentDetailView dynamicContentDetailView,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView,
      @NonNull FrameLayout flCommentContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAuditReason) {
    this.rootView = rootView;
    this.container = container;
    this.dynamicBannerView = dynamicBannerView;
    this.dynamicContentDetailView = dynamicContentDetailView;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.scrollView = scrollView;
    this.tvAuditReason = tvAuditReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only provides layout params. It then adds the
   * root by hand if asked, which requires a non-null parent. This happens before bind, so the root
   * is already in parent if bind throws.
   */
  @NonNull
  public static FragmentDynamicImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicImageDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked. Every break comes after an assignment to id, which is what lets
      // the throw below read it under Java's definite assignment rule.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dynamic_banner_view;
      DynamicDetailBannerView dynamicBannerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBannerView == null) {
        break missingId;
      }

      id = R.id.dynamicContentDetailView;
      DynamicContentDetailView dynamicContentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentDetailView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      // The lookup covers only this binding's own view tree, so a scroll_view id found in another
      // layout has no effect here.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      return new FragmentDynamicImageDetailBinding((ConstraintLayout) rootView, container,
          dynamicBannerView, dynamicContentDetailView, dynamicDetailBottomView,
          dynamicDetailTopView, flCommentContainer, scrollView, tvAuditReason);
    }
    // Reports only the first absent view in lookup order; for example, if both
    // fl_comment_container and tv_audit_reason were missing, only fl_comment_container would be
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
