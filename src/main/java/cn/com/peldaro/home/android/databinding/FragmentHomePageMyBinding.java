/*
 * Binds the views of the fragment_home_page_my layout into one object that has a final, non-null
 * field for each required view. Either inflate variant inflates the layout without attaching it,
 * adds the root to the parent if asked, and passes the root to bind. bind looks up each id under
 * that root in a fixed order and builds the binding only when every lookup succeeds. If a view is
 * missing, it throws a NullPointerException that names the id, so a caller gets a fully populated
 * binding or none at all. The private constructor sets every field once, so the referenced views
 * never change for the life of the binding.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.hall.weiget.BalanceView;
import cn.com.peldaro.home.android.hall.weiget.FunctionView;
import cn.com.peldaro.home.android.hall.weiget.HomePageCommunityDataView;
import cn.com.peldaro.home.android.hall.weiget.HomePageHonorView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.tool.common.ui.widget.GPRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomePageMyBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout. It is private and reached through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final HomePageCommunityDataView communityDataView;

  @NonNull
  public final FunctionView funcView;

  @NonNull
  public final HomePageHonorView honorItem;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found by the id top_container. It is a separate reference from rootView, which callers reach
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only place a binding is built and its null checks
   * cannot be skipped. It stores the references it receives without further checks.
   */
  private FragmentHomePageMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceView balanceView, @NonNull AppBarLayout barLayout,
      @NonNull HomePageCommunityDataView communityDataView, @NonNull FunctionView funcView,
      @NonNull HomePageHonorView honorItem, @NonNull ImageView ivAuth, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull SimpleDraweeView ivHead,
      @NonNull MagicIndicator magicIndicator, @NonNull GPRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topContainer, @NonNull TextView tvEdit,
      @NonNull TextView tvIp, @NonNull TextView tvName, @NonNull TextView tvNameTop,
      @NonNull TextView tvNick, @NonNull TextView tvSign, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.barLayout = barLayout;
    this.communityDataView = communityDataView;
    this.funcView = funcView;
    this.honorItem = honorItem;
    this.ivAuth = ivAuth;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvEdit = tvEdit;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvNick = tvNick;
    this.tvSign = tvSign;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater has
   * no parent to build layout params from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentHomePageMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching is requested. That way inflate returns the
    // inflated root rather than the parent, and bind gets the right view. The parent is still used
    // to build layout params, and the add happens separately below.
    View root = inflater.inflate(R.layout.fragment_home_page_my, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still holding the resource id that failed. Reaching the return statement means all 20 views
    // were found.
    missingId: {
      // Lookups run in this order and stop at the first null, so only that id is reported. For
      // example, if both tv_ip and view_pager are absent, the error names tv_ip and view_pager is
      // never checked.
      id = R.id.balance_view;
      // The generic return type of findChildViewById is cast to the declared local type. So a view
      // that has this id but a different class causes a ClassCastException here, not the
      // missing-view error.
      BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.community_data_view;
      HomePageCommunityDataView communityDataView = ViewBindings.findChildViewById(rootView, id);
      if (communityDataView == null) {
        break missingId;
      }

      id = R.id.func_view;
      FunctionView funcView = ViewBindings.findChildViewById(rootView, id);
      if (funcView == null) {
        break missingId;
      }

      id = R.id.honor_item;
      HomePageHonorView honorItem = ViewBindings.findChildViewById(rootView, id);
      if (honorItem == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root view must be a ConstraintLayout. Any other root type throws
      // ClassCastException at this cast instead of producing a binding.
      return new FragmentHomePageMyBinding((ConstraintLayout) rootView, balanceView, barLayout,
          communityDataView, funcView, honorItem, ivAuth, ivBack, ivEdit, ivHead, magicIndicator,
          refreshLayout, toolbar, topContainer, tvEdit, tvIp, tvName, tvNameTop, tvNick, tvSign,
          viewPager);
    }
    // Converts the numeric id into its full resource name for the message, in the form
    // package:id/name, for example ending in id/tv_ip.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so no caller ever holds a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
