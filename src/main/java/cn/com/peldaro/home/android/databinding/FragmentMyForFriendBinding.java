/*
 * Holds typed references to the views of the fragment_my_for_friend layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up fourteen child ids in order,
 * breaks out at the first absent one, and throws a NullPointerException naming it. Only after all
 * fourteen are found does it cast the root to ConstraintLayout and call the private constructor,
 * so every public field of a returned binding is non-null.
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
import cn.com.peldaro.home.android.hall.weiget.BalanceViewForFriend;
import cn.com.peldaro.home.android.hall.weiget.HonorView;
import cn.com.peldaro.home.android.hall.weiget.StepView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentMyForFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BalanceViewForFriend balanceView;

  /**
   * Found under the id clHonorAndStep. It must sit below the root, because the lookup searches
   * only the root's children and their subtrees.
   */
  @NonNull
  public final ConstraintLayout honorAndStepLayout;

  @NonNull
  public final HonorView honorView;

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
  public final RecyclerView recycler;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView orgText;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private FragmentMyForFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull BalanceViewForFriend balanceView, @NonNull ConstraintLayout honorAndStepLayout,
      @NonNull HonorView honorView, @NonNull ImageView authIcon, @NonNull ImageView editIcon,
      @NonNull SimpleDraweeView headImage, @NonNull ImageView serviceIcon,
      @NonNull ImageView setIcon, @NonNull RecyclerView recycler,
      @NonNull GPRefreshLayout refreshLayout, @NonNull StepView stepView,
      @NonNull TextView nameText, @NonNull TextView nickText, @NonNull TextView orgText) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.honorAndStepLayout = honorAndStepLayout;
    this.honorView = honorView;
    this.authIcon = authIcon;
    this.editIcon = editIcon;
    this.headImage = headImage;
    this.serviceIcon = serviceIcon;
    this.setIcon = setIcon;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.stepView = stepView;
    this.nameText = nameText;
    this.nickText = nickText;
    this.orgText = orgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done by the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_for_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyForFriendBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Each step sets id, looks the view up, and breaks on null, so the code after the block sees
    // the id of the first missing view.
    missingId: {
      // Lookup order decides which id is reported when several are absent. Example: if both
      // step_view and tv_org are missing, the break at step_view comes first, so only step_view is
      // named.
      id = R.id.balance_view;
      BalanceViewForFriend balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.clHonorAndStep;
      ConstraintLayout honorAndStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (honorAndStepLayout == null) {
        break missingId;
      }

      id = R.id.honor_view;
      HonorView honorView = ViewBindings.findChildViewById(rootView, id);
      if (honorView == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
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

      id = R.id.tv_org;
      TextView orgText = ViewBindings.findChildViewById(rootView, id);
      if (orgText == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the root cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new FragmentMyForFriendBinding((ConstraintLayout) rootView, balanceView,
          honorAndStepLayout, honorView, authIcon, editIcon, headImage, serviceIcon, setIcon,
          recycler, refreshLayout, stepView, nameText, nickText, orgText);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
