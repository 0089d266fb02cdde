/*
 * Binds the views of the fragment_home_page_other layout into one object with a final, non-null
 * field for each of 20 required views. The inflate methods inflate the layout unattached, add the
 * root to the parent when asked, and then call bind. bind finds each view by id under the root in
 * declaration order and constructs the binding only after the last lookup succeeds. The first
 * missing id ends the process with a NullPointerException that carries the id's resource name.
 * This layout's required set differs from the fragment_home_page_my binding: it adds touchCover,
 * tvExitPreview, tvFollow and unionView, and it has no balanceView, funcView, ivEdit or tvEdit.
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
import cn.com.peldaro.home.android.hall.weiget.HomePageCommunityDataView;
import cn.com.peldaro.home.android.hall.weiget.HomePageHonorView;
import cn.com.peldaro.home.android.hall.weiget.UnionItemView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.tool.common.ui.widget.GPRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomePageOtherBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout and is returned by getRoot as a ConstraintLayout. The
   * public fields refer to views beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field holds the child that bind found for its id. None can be null, because
   * bind throws before the constructor runs if any view is absent.
   */
  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final HomePageCommunityDataView communityDataView;

  @NonNull
  public final HomePageHonorView honorItem;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Typed only as View, so a view of any class with the id touch_cover satisfies the lookup.
   */
  @NonNull
  public final View touchCover;

  @NonNull
  public final TextView tvExitPreview;

  @NonNull
  public final TextView tvFollow;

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
  public final UnionItemView unionView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after all 20 lookups have passed. It only stores
   * the references it receives.
   */
  private FragmentHomePageOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull HomePageCommunityDataView communityDataView,
      @NonNull HomePageHonorView honorItem, @NonNull ImageView ivAuth, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivHead, @NonNull MagicIndicator magicIndicator,
      @NonNull GPRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topContainer, @NonNull View touchCover,
      @NonNull TextView tvExitPreview, @NonNull TextView tvFollow, @NonNull TextView tvIp,
      @NonNull TextView tvName, @NonNull TextView tvNameTop, @NonNull TextView tvNick,
      @NonNull TextView tvSign, @NonNull UnionItemView unionView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.communityDataView = communityDataView;
    this.honorItem = honorItem;
    this.ivAuth = ivAuth;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.touchCover = touchCover;
    this.tvExitPreview = tvExitPreview;
    this.tvFollow = tvFollow;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvNick = tvNick;
    this.tvSign = tvSign;
    this.unionView = unionView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root therefore gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static FragmentHomePageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_page_other, parent, false);
    // A true attachToParent needs a non-null parent. Otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id set to the id that was not found. Only
    // a complete pass reaches the return statement.
    missingId: {
      // Checks stop at the first missing view. For example, with touch_cover and union_view both
      // absent, the message names touch_cover, because it is looked up earlier.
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

      id = R.id.touch_cover;
      // Because the target type is View, this lookup can fail only when the id is absent. The
      // typed lookups can also throw ClassCastException when the found view has another class.
      View touchCover = ViewBindings.findChildViewById(rootView, id);
      if (touchCover == null) {
        break missingId;
      }

      id = R.id.tv_exit_preview;
      TextView tvExitPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvExitPreview == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.union_view;
      UnionItemView unionView = ViewBindings.findChildViewById(rootView, id);
      if (unionView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here, after all lookups have already succeeded.
      return new FragmentHomePageOtherBinding((ConstraintLayout) rootView, barLayout,
          communityDataView, honorItem, ivAuth, ivBack, ivHead, magicIndicator, refreshLayout,
          toolbar, topContainer, touchCover, tvExitPreview, tvFollow, tvIp, tvName, tvNameTop,
          tvNick, tvSign, unionView, viewPager);
    }
    // Looks up the full resource name of the failing id, in the form package:id/name, so the
    // message shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a binding never exists with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
