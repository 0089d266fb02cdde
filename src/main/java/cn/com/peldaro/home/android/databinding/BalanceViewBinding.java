/*
 * Binds the balance_view layout's seventeen required views to typed fields: four ConstraintLayout
 * containers, a RecyclerView, three images, five text views and four plain views. inflate builds
 * the tree, and bind looks up each id in turn, giving up at the first absent one and throwing a
 * NullPointerException with its resource name. The constructor receives the views in that same
 * order. Only a complete set ever reaches it, so every public field of a binding refers to a view
 * present in the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class BalanceViewBinding implements ViewBinding {
  /**
   * The layout root, itself a ConstraintLayout distinct from the four ConstraintLayout fields
   * below, which are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout balanceContainer1;

  @NonNull
  public final ConstraintLayout balanceContainer2;

  @NonNull
  public final RecyclerView balanceRecycler;

  @NonNull
  public final ImageView ivBgIcon2;

  @NonNull
  public final ImageView ivUnion;

  @NonNull
  public final ImageView ivUnionRight;

  /**
   * Declared as ConstraintLayout, so the view with this id must be one; a different view type
   * fails in bind with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralBalance;

  @NonNull
  public final TextView tvUnion;

  @NonNull
  public final TextView tvYkt;

  @NonNull
  public final TextView tvYktBalance;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View unionBg;

  @NonNull
  public final View unionBgBottomCover;

  @NonNull
  public final View wholeBg;

  @NonNull
  public final View wholeBg2;

  /**
   * Argument order matches both the field order and the lookup order in bind; with five TextViews
   * and four Views in a row, a swap between same-typed arguments compiles and silently mislabels
   * fields.
   */
  private BalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceContainer1, @NonNull ConstraintLayout balanceContainer2,
      @NonNull RecyclerView balanceRecycler, @NonNull ImageView ivBgIcon2,
      @NonNull ImageView ivUnion, @NonNull ImageView ivUnionRight,
      @NonNull ConstraintLayout middleContainer, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralBalance, @NonNull TextView tvUnion,
      @NonNull TextView tvYkt, @NonNull TextView tvYktBalance, @NonNull View unionBg,
      @NonNull View unionBgBottomCover, @NonNull View wholeBg, @NonNull View wholeBg2) {
    this.rootView = rootView;
    this.balanceContainer1 = balanceContainer1;
    this.balanceContainer2 = balanceContainer2;
    this.balanceRecycler = balanceRecycler;
    this.ivBgIcon2 = ivBgIcon2;
    this.ivUnion = ivUnion;
    this.ivUnionRight = ivUnionRight;
    this.middleContainer = middleContainer;
    this.topContainer = topContainer;
    this.tvIntegral = tvIntegral;
    this.tvIntegralBalance = tvIntegralBalance;
    this.tvUnion = tvUnion;
    this.tvYkt = tvYkt;
    this.tvYktBalance = tvYktBalance;
    this.unionBg = unionBg;
    this.unionBgBottomCover = unionBgBottomCover;
    this.wholeBg = wholeBg;
    this.wholeBg2 = wholeBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the root's layout attributes have nothing
    // to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not the parent; the
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.balance_view, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails here, since parent is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Seventeen lookups run in declaration order, and each failure exits the block with id set to
    // the view just sought; if whole_bg2 alone is absent, the sixteen views already found are
    // discarded and only whole_bg2 is reported.
    missingId: {
      id = R.id.balance_container1;
      // findChildViewById searches below rootView only, so an id carried by rootView itself would
      // count as missing.
      ConstraintLayout balanceContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer1 == null) {
        break missingId;
      }

      id = R.id.balance_container2;
      ConstraintLayout balanceContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer2 == null) {
        break missingId;
      }

      id = R.id.balance_recycler;
      RecyclerView balanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (balanceRecycler == null) {
        break missingId;
      }

      id = R.id.iv_bg_icon2;
      ImageView ivBgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgIcon2 == null) {
        break missingId;
      }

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

      id = R.id.middle_container;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_balance;
      TextView tvIntegralBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralBalance == null) {
        break missingId;
      }

      id = R.id.tv_union;
      TextView tvUnion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnion == null) {
        break missingId;
      }

      id = R.id.tv_ykt;
      TextView tvYkt = ViewBindings.findChildViewById(rootView, id);
      if (tvYkt == null) {
        break missingId;
      }

      id = R.id.tv_ykt_balance;
      TextView tvYktBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvYktBalance == null) {
        break missingId;
      }

      id = R.id.union_bg;
      View unionBg = ViewBindings.findChildViewById(rootView, id);
      if (unionBg == null) {
        break missingId;
      }

      id = R.id.union_bg_bottom_cover;
      View unionBgBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (unionBgBottomCover == null) {
        break missingId;
      }

      id = R.id.whole_bg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      id = R.id.whole_bg2;
      View wholeBg2 = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws if the layout's
      // root is not a ConstraintLayout.
      return new BalanceViewBinding((ConstraintLayout) rootView, balanceContainer1,
          balanceContainer2, balanceRecycler, ivBgIcon2, ivUnion, ivUnionRight, middleContainer,
          topContainer, tvIntegral, tvIntegralBalance, tvUnion, tvYkt, tvYktBalance, unionBg,
          unionBgBottomCover, wholeBg, wholeBg2);
    }
    // Produces the full "package:type/name" form, such as "cn.com.peldaro.home.android:id/whole_bg2"
    // for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
