/*
 * Binds the community privacy-consent layout: an ImageView and a TextView under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind requires both children and throws
 * with the name of the first one it cannot find.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

public final class DynamicViewLayoutCommunityPrivacyAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvPermit;

  private DynamicViewLayoutCommunityPrivacyAgreeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivAgree, @NonNull TextView tvPermit) {
    this.root = root;
    this.ivAgree = ivAgree;
    this.tvPermit = tvPermit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_view_layout_community_privacy_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // Reached only when ivAgree was found. If tvPermit is then missing, id holds R.id.tvPermit,
      // and the exception reports that name rather than ivAgree.
      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      return new DynamicViewLayoutCommunityPrivacyAgreeBinding((ConstraintLayout) rootView, ivAgree,
          tvPermit);
    }
    // Resolving the name needs the root's Resources, so the error text shows a readable resource
    // name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
