/*
 * Holds typed references to the views of the balance_view_for_friend layout. That layout has a
 * ConstraintLayout root and eleven required descendants: four ConstraintLayout containers, one
 * RecyclerView, one ImageView and five TextViews. Both inflate overloads inflate the layout and
 * hand the root to bind. Callers whose view already holds this layout can call bind directly. bind
 * resolves every id beneath the root before the private constructor runs, so a built instance has
 * all fields set. The fields are final, so the instance points at the same views for its whole
 * life.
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

public final class BalanceViewForFriendBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which satisfies the ViewBinding
   * contract.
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
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvGyt;

  @NonNull
  public final TextView tvGytBalance;

  @NonNull
  public final TextView tvYkt;

  @NonNull
  public final TextView tvYktBalance;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BalanceViewForFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceContainer1, @NonNull ConstraintLayout balanceContainer2,
      @NonNull RecyclerView balanceRecycler, @NonNull ImageView ivBgIcon2,
      @NonNull ConstraintLayout middleContainer, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvGyt, @NonNull TextView tvGytBalance,
      @NonNull TextView tvYkt, @NonNull TextView tvYktBalance) {
    this.rootView = rootView;
    this.balanceContainer1 = balanceContainer1;
    this.balanceContainer2 = balanceContainer2;
    this.balanceRecycler = balanceRecycler;
    this.ivBgIcon2 = ivBgIcon2;
    this.middleContainer = middleContainer;
    this.topContainer = topContainer;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvGyt = tvGyt;
    this.tvGytBalance = tvGytBalance;
    this.tvYkt = tvYkt;
    this.tvYktBalance = tvYktBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout, so callers get the concrete layout type
    // without casting again.
    return rootView;
  }

  @NonNull
  public static BalanceViewForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when the view will sit inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceViewForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the inflated root rather than the parent,
    // while the parent still supplies layout params; attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.balance_view_for_friend, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives inflate and bind one shared failure path for a layout that lacks
    // a required id.
    return bind(root);
  }

  @NonNull
  public static BalanceViewForFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.balance_container1;
      // findChildViewById searches the descendants of rootView, not rootView itself, so ids nested
      // inside the containers still resolve.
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

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_gyt;
      TextView tvGyt = ViewBindings.findChildViewById(rootView, id);
      if (tvGyt == null) {
        break missingId;
      }

      id = R.id.tv_gyt_balance;
      TextView tvGytBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGytBalance == null) {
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

      // The root is cast to ConstraintLayout without a check, so a root of another type fails here
      // with ClassCastException, after all lookups have passed.
      return new BalanceViewForFriendBinding((ConstraintLayout) rootView, balanceContainer1,
          balanceContainer2, balanceRecycler, ivBgIcon2, middleContainer, topContainer,
          tvBalanceTitle, tvGyt, tvGytBalance, tvYkt, tvYktBalance);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
