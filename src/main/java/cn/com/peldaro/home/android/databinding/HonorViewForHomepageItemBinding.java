/*
 * Wraps the honor_view_for_homepage_item layout: an icon loaded through a SimpleDraweeView and a
 * name label under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * resolves the icon and then the label before building the holder. bind also accepts a view that
 * was inflated elsewhere, provided that view's root is a ConstraintLayout.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HonorViewForHomepageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SimpleDraweeView, so image loading goes through that view's own API rather than a
   * plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView nameText;

  private HonorViewForHomepageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorViewForHomepageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorViewForHomepageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps view as this item's root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.honor_view_for_homepage_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HonorViewForHomepageItemBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The icon is checked before the name, so with both absent the error names iv_icon.
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException only after both children are found, if the root is not a
      // ConstraintLayout.
      return new HonorViewForHomepageItemBinding((ConstraintLayout) rootView, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
