/*
 * Inflates or wraps the home_ads_dialog layout and exposes its close image, picture view and
 * ConstraintLayout root as typed fields. Both inflate overloads end in bind, which looks up each
 * required child by ID once and builds an immutable holder. Callers then reach the views through
 * these fields instead of repeating findViewById.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HomeAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SimpleDraweeView picture;

  private HomeAdsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout layout,
      @NonNull SimpleDraweeView picture) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.layout = layout;
    this.picture = picture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so root only supplies layout parameters and the returned
   * view is the layout's own root. The view is then added by hand when asked, so root must be
   * non-null whenever attachToRoot is true.
   */
  @NonNull
  public static HomeAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.home_ads_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeAdsDialogBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      return new HomeAdsDialogBinding((ConstraintLayout) rootView, closeImage, layout, picture);
    }
    // id still holds the last ID tried, so the message names the lookup that returned null; for
    // example, a missing iv_close is reported before sdv_pic is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
