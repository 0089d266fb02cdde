/*
 * Binds the dialog_step_vonvert_integral layout to typed fields: a ConstraintLayout root, a nested
 * ConstraintLayout under content, and eight further child views. The inflate overloads inflate the
 * layout, add it to a parent only on request, and call bind. bind resolves the nine child ids in a
 * fixed order and constructs the binding only when every lookup succeeds, otherwise throwing with
 * the first missing id.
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

public final class DialogStepVonvertIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDayStep;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepUnit;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all nine lookups are non-null.
   */
  private DialogStepVonvertIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View hLine, @NonNull ImageView ivTop,
      @NonNull TextView tvDayStep, @NonNull TextView tvIntegral, @NonNull TextView tvStep,
      @NonNull TextView tvStepUnit, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.hLine = hLine;
    this.ivTop = ivTop;
    this.tvDayStep = tvDayStep;
    this.tvIntegral = tvIntegral;
    this.tvStep = tvStep;
    this.tvStepUnit = tvStepUnit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepVonvertIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepVonvertIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_step_vonvert_integral, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepVonvertIntegralBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A null lookup breaks out with id on the missing view. For example, if tv_step_unit is
    // absent, six lookups succeed first and the message ends in id/tv_step_unit.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_day_step;
      TextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_unit;
      TextView tvStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStepVonvertIntegralBinding((ConstraintLayout) rootView, content, hLine,
          ivTop, tvDayStep, tvIntegral, tvStep, tvStepUnit, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
