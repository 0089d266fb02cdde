/*
 * Binds the hall_home_middle_banner_item layout: a LinearLayout root holding one SimpleDraweeView,
 * exposed as image. inflate creates the view and passes its root to bind. bind finds that single
 * child, and if it is missing it throws a NullPointerException naming the id.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HallHomeMiddleBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView image;

  private HallHomeMiddleBannerItemBinding(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeMiddleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeMiddleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately keeps root as the LinearLayout
    // that bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.hall_home_middle_banner_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeMiddleBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // The field is named image, but the view is looked up by the id riv, so a layout change must
      // keep that id.
      id = R.id.riv;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other type.
      return new HallHomeMiddleBannerItemBinding((LinearLayout) rootView, image);
    }
    // Only one lookup exists, so the message names riv whenever this point is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
