/*
 * Binds the hall_home_item_top_banner layout, whose root is a HallTopBanner. The root and banner
 * fields refer to the same view. Both inflate overloads end in bind, which only checks for null
 * and casts.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.hall.adapter.HallTopBanner;

public final class HallHomeItemTopBannerBinding implements ViewBinding {
  @NonNull
  private final HallTopBanner root;

  @NonNull
  public final HallTopBanner banner;

  private HallHomeItemTopBannerBinding(@NonNull HallTopBanner root,
      @NonNull HallTopBanner banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public HallTopBanner getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the HallTopBanner root as the returned view. Any attaching
    // is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.hall_home_item_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemTopBannerBinding bind(@NonNull View rootView) {
    // Since @NonNull is only an annotation, a null argument is turned into an immediate
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner itself, so one cast serves both fields. A root of another type throws
    // ClassCastException.
    HallTopBanner banner = (HallTopBanner) rootView;

    return new HallHomeItemTopBannerBinding((HallTopBanner) rootView, banner);
  }
}
