/*
 * Binds the function_view_item layout, a LinearLayout root holding an icon view and a text view.
 * inflate builds the tree and passes its root to bind, which finds iv_icon and then tv_content.
 * Only if both are present does bind cast the root and return a binding; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class FunctionViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView contentText;

  private FunctionViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view, so the following addView is
    // the only attachment, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.function_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionViewItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      // iv_icon is checked before tv_content, so when both are missing the error names iv_icon.
      id = R.id.iv_icon;
      SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException here,
      // after both children were found.
      return new FunctionViewItemBinding((LinearLayout) rootView, iconImage, contentText);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
