/*
 * Binds the hall_home_top_banner_item layout: a LinearLayout root holding one SimpleDraweeView,
 * exposed as image. Both inflate overloads delegate to bind. bind finds that one required child
 * and returns the binding, or throws a NullPointerException with the child's resource name.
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

public final class HallHomeTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView image;

  private HallHomeTopBannerItemBinding(@NonNull LinearLayout root,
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
  public static HallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching afterwards keeps the returned view as
    // the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.hall_home_top_banner_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeTopBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // The view stored as image is found under the id riv. Renaming that id in the layout would
      // make every bind call throw.
      id = R.id.riv;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new HallHomeTopBannerItemBinding((LinearLayout) rootView, image);
    }
    // With a single lookup, reaching this line always means riv was not found, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
