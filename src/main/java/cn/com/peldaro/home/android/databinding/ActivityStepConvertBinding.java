/*
 * Binds the activity_step_convert layout's seven required views, including a RecyclerView and a
 * GPRefreshLayout, to typed fields. inflate turns the layout into a view tree and passes its root
 * to bind. bind checks the seven ids in the same order as the fields are declared and constructs
 * the binding only after the last lookup succeeds, so a caller never sees a partly filled
 * instance. A missing view yields a NullPointerException carrying its resource name.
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

import com.tool.common.ui.widget.GPRefreshLayout;

public final class ActivityStepConvertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the lookup order in bind; several share a type, such as the three TextViews,
   * so a swapped argument would still compile.
   */
  private ActivityStepConvertBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler,
      @NonNull GPRefreshLayout refreshLayout, @NonNull TextView tvRefresh, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvRefresh = tvRefresh;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, which would otherwise return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_step_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepConvertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With refresh_layout absent, id holds R.id.refresh_layout when the block is left, and hLine,
    // ivBack and recycler, already found, are simply dropped.
    missingId: {
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityStepConvertBinding((ConstraintLayout) rootView, hLine, ivBack, recycler,
          refreshLayout, tvRefresh, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
