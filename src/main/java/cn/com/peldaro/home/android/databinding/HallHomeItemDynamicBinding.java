/*
 * Binds the hall_home_item_dynamic layout, whose root view is itself a DynamicView with no child
 * views exposed. The binding therefore holds only that root. Both inflate overloads end in bind.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.hall.weiget.DynamicView;

public final class HallHomeItemDynamicBinding implements ViewBinding {
  @NonNull
  private final DynamicView root;

  private HallHomeItemDynamicBinding(@NonNull DynamicView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public DynamicView getRoot() {
    return root;
  }

  @NonNull
  public static HallHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so that the returned view is the
    // DynamicView root and not the parent.
    View root = inflater.inflate(R.layout.hall_home_item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemDynamicBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check makes a null argument fail at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a DynamicView.
    return new HallHomeItemDynamicBinding((DynamicView) rootView);
  }
}
