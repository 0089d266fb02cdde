/*
 * Binds the hall_home_item_favorite layout: a ConstraintLayout root holding an ImageView, a
 * SimpleDraweeView and a TextView. inflate builds the view tree and passes its root to bind. bind
 * looks up the three children in order, and if one is absent it throws with that child's resource
 * name. No binding with a null field is ever returned.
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

import com.facebook.drawee.view.SimpleDraweeView;

public final class HallHomeItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgContainer;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvContent;

  private HallHomeItemFavoriteBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bgContainer, @NonNull SimpleDraweeView ivIcon,
      @NonNull TextView tvContent) {
    this.root = root;
    this.bgContainer = bgContainer;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching separately keeps root
    // pointing at the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.hall_home_item_favorite, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run bg_container, then iv_icon, then tv_content. Only the first missing one is
      // reported.
      id = R.id.bg_container;
      ImageView bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HallHomeItemFavoriteBinding((ConstraintLayout) rootView, bgContainer, ivIcon,
          tvContent);
    }
    // id keeps the value of the lookup that failed. If only tv_content is missing, the message
    // names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
