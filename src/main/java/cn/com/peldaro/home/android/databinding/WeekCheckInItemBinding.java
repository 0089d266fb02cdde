/*
 * Binds the week_check_in_item layout, whose root is a LinearLayout. inflate builds the tree. bind
 * then finds a SimpleDraweeView, an inner LinearLayout and two TextViews by ID and stores them
 * with the root in final fields. If a child cannot be found, bind throws with the resource name of
 * the first one missing.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class WeekCheckInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPointIcon;

  /**
   * A LinearLayout separate from the root. The lookup scans only the root's descendants, so
   * llCheckInItem must be a child element, not the top element of the layout.
   */
  @NonNull
  public final LinearLayout llCheckInItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvPoint;

  private WeekCheckInItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivPointIcon, @NonNull LinearLayout llCheckInItem,
      @NonNull TextView tvDay, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivPointIcon = ivPointIcon;
    this.llCheckInItem = llCheckInItem;
    this.tvDay = tvDay;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the LinearLayout root, with layout
    // parameters taken from the parent; addView attaches it only when requested.
    View root = inflater.inflate(R.layout.week_check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCheckInItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its resource name can be reported.
    int id;
    // For example, if ivPointIcon is found but llCheckInItem is not, the break leaves id at
    // R.id.llCheckInItem, and tvDay and tvPoint are never looked up.
    missingId: {
      id = R.id.ivPointIcon;
      SimpleDraweeView ivPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointIcon == null) {
        break missingId;
      }

      id = R.id.llCheckInItem;
      LinearLayout llCheckInItem = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new WeekCheckInItemBinding((LinearLayout) rootView, ivPointIcon, llCheckInItem, tvDay,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
