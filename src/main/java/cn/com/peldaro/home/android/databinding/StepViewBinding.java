/*
 * Binds the step_view layout. inflate builds the tree, and bind resolves an ImageView, a
 * StepProgressView and two TextViews by ID, then hands them with the ConstraintLayout root to the
 * constructor. If any of the four is missing, bind throws with the resource name of the first one
 * not found.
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
import cn.com.peldaro.home.android.hall.weiget.StepProgressView;

public final class StepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * The field name differs from its layout ID: bind looks it up under R.id.p_view, so renaming
   * that ID in the layout means changing the lookup, not this field.
   */
  @NonNull
  public final StepProgressView progressView;

  @NonNull
  public final TextView tvStepCount;

  /**
   * Looked up under R.id.tv_today_step, singular, while the field name ends in Steps.
   */
  @NonNull
  public final TextView tvTodaySteps;

  private StepViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull StepProgressView progressView, @NonNull TextView tvStepCount,
      @NonNull TextView tvTodaySteps) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.progressView = progressView;
    this.tvStepCount = tvStepCount;
    this.tvTodaySteps = tvTodaySteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the step_view root itself, using the parent
    // only for layout parameters. The optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its resource name can be reported.
    int id;
    // For example, if iv_refresh and p_view are found but tv_step_count is not, id is left at
    // R.id.tv_step_count and that name is thrown.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.p_view;
      StepProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      TextView tvTodaySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySteps == null) {
        break missingId;
      }

      return new StepViewBinding((ConstraintLayout) rootView, ivRefresh, progressView, tvStepCount,
          tvTodaySteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
