/*
 * Binds the union_item_view layout. inflate creates the view tree, and bind resolves five children
 * by ID: two ImageViews, a nested ConstraintLayout, a TextView and a plain View. It then builds a
 * holder of them with the root. If any child is absent, bind throws a NullPointerException naming
 * the first missing resource, so no partly filled binding is returned.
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

public final class UnionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnion;

  @NonNull
  public final ImageView ivUnionRight;

  /**
   * A nested ConstraintLayout distinct from the root. findChildViewById searches only below the
   * root, so this ID must name a descendant, not the root itself.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvUnion;

  /**
   * Typed as plain View, so any view class under union_bg satisfies the lookup.
   */
  @NonNull
  public final View unionBg;

  private UnionItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnion,
      @NonNull ImageView ivUnionRight, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvUnion, @NonNull View unionBg) {
    this.rootView = rootView;
    this.ivUnion = ivUnion;
    this.ivUnionRight = ivUnionRight;
    this.topContainer = topContainer;
    this.tvUnion = tvUnion;
    this.unionBg = unionBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.union_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnionItemViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first failure. If iv_union is present but iv_union_right is missing, id
    // remains R.id.iv_union_right after the break, and later IDs such as top_container are never
    // checked.
    missingId: {
      id = R.id.iv_union;
      ImageView ivUnion = ViewBindings.findChildViewById(rootView, id);
      if (ivUnion == null) {
        break missingId;
      }

      id = R.id.iv_union_right;
      ImageView ivUnionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionRight == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_union;
      TextView tvUnion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnion == null) {
        break missingId;
      }

      id = R.id.union_bg;
      View unionBg = ViewBindings.findChildViewById(rootView, id);
      if (unionBg == null) {
        break missingId;
      }

      return new UnionItemViewBinding((ConstraintLayout) rootView, ivUnion, ivUnionRight,
          topContainer, tvUnion, unionBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
