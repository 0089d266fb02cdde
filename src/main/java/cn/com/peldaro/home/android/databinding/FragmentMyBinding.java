/*
 * Holds typed references to the views of the fragment_my layout, so callers reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twenty child ids in a fixed order, stops at the first one that is absent,
 * and reports it by resource name in a NullPointerException. Only when every lookup succeeds does
 * bind cast the root to ConstraintLayout and call the private constructor, so a returned binding
 * has every public field non-null. An instance holds no other state, and its fields are final.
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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, and bind
   * receives it as a plain View and narrows it by cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceView balanceView;

  /**
   * Found under the id barLayout, whose name does not follow the field name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HomePageCommunityDataView communityDataView;

  @NonNull
  public final FunctionView funcView;

  @NonNull
  public final HomePageHonorView honorItem;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only path that creates a binding. It stores each argument as given and
   * checks nothing itself, relying on bind to have rejected nulls first.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull BalanceView balanceView,
      @NonNull AppBarLayout appBarLayout, @NonNull HomePageCommunityDataView communityDataView,
      @NonNull FunctionView funcView, @NonNull HomePageHonorView honorItem,
      @NonNull ImageView authIcon, @NonNull ImageView editIcon, @NonNull SimpleDraweeView headImage,
      @NonNull ImageView serviceIcon, @NonNull ImageView setIcon, @NonNull ImageView shareIcon,
      @NonNull MagicIndicator magicIndicator, @NonNull GPRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView editText, @NonNull TextView ipText,
      @NonNull TextView nameText, @NonNull TextView nickText, @NonNull TextView signText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.appBarLayout = appBarLayout;
    this.communityDataView = communityDataView;
    this.funcView = funcView;
    this.honorItem = honorItem;
    this.authIcon = authIcon;
    this.editIcon = editIcon;
    this.headImage = headImage;
    this.serviceIcon = serviceIcon;
    this.setIcon = setIcon;
    this.shareIcon = shareIcon;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.editText = editText;
    this.ipText = ipText;
    this.nameText = nameText;
    this.nickText = nickText;
    this.signText = signText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent serves only to build layout
    // params and the explicit addView below does the adding. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // The labeled block exits in one of two ways: a return once all twenty lookups succeed, or a
    // break that falls through to the throw below.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that failed, and later
      // ids are never searched. Example: if balance_view is found but barLayout is absent, id is
      // left as R.id.barLayout.
      id = R.id.balance_view;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // yields null when none carries the id. The result type comes from the variable, so a view
      // of another class under this id fails with ClassCastException rather than taking the null
      // path.
      BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.barLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView setIcon = ViewBindings.findChildViewById(rootView, id);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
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

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentMyBinding((ConstraintLayout) rootView, balanceView, appBarLayout,
          communityDataView, funcView, honorItem, authIcon, editIcon, headImage, serviceIcon,
          setIcon, shareIcon, magicIndicator, refreshLayout, toolbar, editText, ipText, nameText,
          nickText, signText, viewPager);
    }
    // getResourceName turns the numeric id into package:type/entry text, such as a name ending in
    // id/barLayout, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout that lacks any required view fails here
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
