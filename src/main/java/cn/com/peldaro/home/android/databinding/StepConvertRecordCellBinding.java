/*
 * Binds the step_convert_record_cell layout. inflate creates the view tree and passes its root to
 * bind, which resolves twelve required children by ID and stores them, with the ConstraintLayout
 * root, in final fields. The children include plain Views, a Guideline, two SimpleDraweeViews and
 * an AutoFitTextView. After construction, reading a field is a plain read with no further lookup.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;

public final class StepConvertRecordCellBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the supplied view to ConstraintLayout, so a layout
   * with a different top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the content_bg ID; the same holds
   * for lineBottom and lineTop.
   */
  @NonNull
  public final View contentBg;

  @NonNull
  public final FrameLayout dotContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SimpleDraweeView ivDotBig;

  @NonNull
  public final SimpleDraweeView ivDotSmall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvDate;

  /**
   * The generic result of findChildViewById is cast on assignment, so the layout must declare an
   * AutoFitTextView, or a subclass, under tv_des; any other class fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final AutoFitTextView tvDes;

  @NonNull
  public final TextView tvStep;

  private StepConvertRecordCellBinding(@NonNull ConstraintLayout rootView, @NonNull View contentBg,
      @NonNull FrameLayout dotContainer, @NonNull Guideline guideLine,
      @NonNull SimpleDraweeView ivDotBig, @NonNull SimpleDraweeView ivDotSmall,
      @NonNull ImageView ivIcon, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView tvConvert, @NonNull TextView tvDate, @NonNull AutoFitTextView tvDes,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.dotContainer = dotContainer;
    this.guideLine = guideLine;
    this.ivDotBig = ivDotBig;
    this.ivDotSmall = ivDotSmall;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvConvert = tvConvert;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepConvertRecordCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepConvertRecordCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows the parent's layout parameters and
    // returns the layout root itself. The addView that follows attaches it when asked, so bind
    // always sees the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.step_convert_record_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepConvertRecordCellBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its resource name can be reported.
    int id;
    // The twelve lookups run in the order of the constructor's parameters, and id is overwritten
    // before each one. If content_bg and dot_container are found but guide_line is not, the break
    // leaves id at R.id.guide_line, and that is the ID reported below.
    missingId: {
      id = R.id.content_bg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.dot_container;
      FrameLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_dot_big;
      SimpleDraweeView ivDotBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDotBig == null) {
        break missingId;
      }

      id = R.id.iv_dot_small;
      SimpleDraweeView ivDotSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivDotSmall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AutoFitTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no partly filled binding is ever
      // built.
      return new StepConvertRecordCellBinding((ConstraintLayout) rootView, contentBg, dotContainer,
          guideLine, ivDotBig, ivDotSmall, ivIcon, lineBottom, lineTop, tvConvert, tvDate, tvDes,
          tvStep);
    }
    // getResourceName turns the failed ID into its full package:type/name form, so a missing
    // tv_des is reported by that full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
