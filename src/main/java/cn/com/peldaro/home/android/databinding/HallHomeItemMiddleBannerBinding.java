/*
 * Binds the hall_home_item_middle_banner layout, whose root is itself a HallMiddleBanner. The root
 * and the banner field are the same object, so callers can reach the banner under either name.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.hall.adapter.HallMiddleBanner;

public final class HallHomeItemMiddleBannerBinding implements ViewBinding {
  @NonNull
  private final HallMiddleBanner root;

  @NonNull
  public final HallMiddleBanner banner;

  private HallHomeItemMiddleBannerBinding(@NonNull HallMiddleBanner root,
      @NonNull HallMiddleBanner banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public HallMiddleBanner getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemMiddleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemMiddleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the HallMiddleBanner root itself. When
    // attachToParent is true, the root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.hall_home_item_middle_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemMiddleBannerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the banner. The same reference fills both constructor arguments, and a root
    // of another type throws ClassCastException.
    HallMiddleBanner banner = (HallMiddleBanner) rootView;

    return new HallHomeItemMiddleBannerBinding((HallMiddleBanner) rootView, banner);
  }
}
