/*
 * Binds the honor_view_item layout: an icon, a name label and a content label under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which resolves the three
 * children in a fixed order and creates the holder. Callers fill the item through these final
 * fields.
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

public final class HonorViewItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which matches the cast in bind; a different root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView nameText;

  private HonorViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull SimpleDraweeView icon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the item root; the manual addView needs a
    // non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.honor_view_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HonorViewItemBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // Lookups run iv_icon, tv_content, tv_name, and the first null decides which ID the
      // exception reports.
      id = R.id.iv_icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Passes contentText before icon, following the constructor's parameter order rather than
      // the lookup order.
      return new HonorViewItemBinding((LinearLayout) rootView, contentText, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
