/*
 * Binds the views of the checkin_weather_item layout, including a SimpleDraweeView, to typed
 * fields. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and hand the root to bind. bind resolves nine child ids in order and constructs the
 * binding only if each is present, otherwise throwing with the first missing one.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class CheckinWeatherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivWeather;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llLimitList;

  @NonNull
  public final LinearLayout llWeatherContent;

  @NonNull
  public final RelativeLayout rlWeather;

  @NonNull
  public final TextView tvLimitRole;

  @NonNull
  public final TextView tvTodayDay;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so instances come only from bind, where each argument has already been checked for
   * null.
   */
  private CheckinWeatherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivWeather, @NonNull LinearLayout llLimit,
      @NonNull LinearLayout llLimitList, @NonNull LinearLayout llWeatherContent,
      @NonNull RelativeLayout rlWeather, @NonNull TextView tvLimitRole, @NonNull TextView tvTodayDay,
      @NonNull TextView tvTodayTime, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llLimit = llLimit;
    this.llLimitList = llLimitList;
    this.llWeatherContent = llWeatherContent;
    this.rlWeather = rlWeather;
    this.tvLimitRole = tvLimitRole;
    this.tvTodayDay = tvTodayDay;
    this.tvTodayTime = tvTodayTime;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, so bind always
    // receives the root. parent, when non-null, still lends its layout params.
    View root = inflater.inflate(R.layout.checkin_weather_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinWeatherItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup breaks to the code after this block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.ivWeather;
      SimpleDraweeView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llLimit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.llLimitList;
      LinearLayout llLimitList = ViewBindings.findChildViewById(rootView, id);
      if (llLimitList == null) {
        break missingId;
      }

      id = R.id.ll_weather_content;
      LinearLayout llWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContent == null) {
        break missingId;
      }

      id = R.id.rlWeather;
      RelativeLayout rlWeather = ViewBindings.findChildViewById(rootView, id);
      if (rlWeather == null) {
        break missingId;
      }

      id = R.id.tvLimitRole;
      TextView tvLimitRole = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitRole == null) {
        break missingId;
      }

      id = R.id.tvTodayDay;
      TextView tvTodayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDay == null) {
        break missingId;
      }

      id = R.id.tvTodayTime;
      TextView tvTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTime == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      return new CheckinWeatherItemBinding((ConstraintLayout) rootView, ivWeather, llLimit,
          llLimitList, llWeatherContent, rlWeather, tvLimitRole, tvTodayDay, tvTodayTime, tvWeather);
    }
    // Example: if ivWeather through rlWeather resolve but tvLimitRole does not, id is
    // R.id.tvLimitRole and the message names it in package:id/tvLimitRole form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
