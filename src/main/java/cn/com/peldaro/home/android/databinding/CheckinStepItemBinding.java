/*
 * Binds the views of the checkin_step_item layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when all nine are found; otherwise it throws with the
 * first absent id. Every field is assigned once, in the private constructor.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.hall.weiget.StepProgressView;

public final class CheckinStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llLimit;

  @NonNull
  public final StepProgressView pView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvExchangeIntegral;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvTodayStep;

  private CheckinStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llLimit, @NonNull StepProgressView pView,
      @NonNull TextView tvContent, @NonNull TextView tvContent1,
      @NonNull TextView tvExchangeIntegral, @NonNull TextView tvRanking,
      @NonNull TextView tvRefresh, @NonNull TextView tvStepCount, @NonNull TextView tvTodayStep) {
    this.rootView = rootView;
    this.llLimit = llLimit;
    this.pView = pView;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvExchangeIntegral = tvExchangeIntegral;
    this.tvRanking = tvRanking;
    this.tvRefresh = tvRefresh;
    this.tvStepCount = tvStepCount;
    this.tvTodayStep = tvTodayStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // A given parent still supplies layout params, and attaching is done by hand below so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.checkin_step_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinStepItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the resource it searched for,
    // skipping the constructor call.
    missingId: {
      id = R.id.llLimit;
      RelativeLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.p_view;
      StepProgressView pView = ViewBindings.findChildViewById(rootView, id);
      if (pView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvExchangeIntegral;
      TextView tvExchangeIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeIntegral == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      return new CheckinStepItemBinding((ConstraintLayout) rootView, llLimit, pView, tvContent,
          tvContent1, tvExchangeIntegral, tvRanking, tvRefresh, tvStepCount, tvTodayStep);
    }
    // getResourceName gives the full package:type/entry form. For example, if the first five
    // lookups succeed and tvRanking is absent, id is R.id.tvRanking and the message ends in
    // id/tvRanking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
