/*
 * Inflates layout_sign_in_success_dialog and binds six of its children: three ImageViews, a Fresco
 * SimpleDraweeView and two TextViews. Callers use either inflate, which inflates and then binds,
 * or bind on a view they already have. bind resolves every id before the private constructor runs,
 * so an instance never holds a null view. Any missing child ends the call with a
 * NullPointerException naming that id.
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

public final class LayoutSignInSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView emotionShadeImage;

  @NonNull
  public final SimpleDraweeView emotionImage;

  @NonNull
  public final TextView emotionNameText;

  @NonNull
  public final TextView titleText;

  private LayoutSignInSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView closeIcon,
      @NonNull ImageView emotionShadeImage, @NonNull SimpleDraweeView emotionImage,
      @NonNull TextView emotionNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.closeIcon = closeIcon;
    this.emotionShadeImage = emotionShadeImage;
    this.emotionImage = emotionImage;
    this.emotionNameText = emotionNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses a null parent with no attaching. The root then carries no
    // layout params from a container until one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which is what bind expects. A true value
    // would return the parent. The flag is honoured afterwards through addView, which throws if
    // the flag is true but parent is null.
    View root = inflater.inflate(R.layout.layout_sign_in_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null, the labelled break
    // exits with id pointing at that view, and the code after the block reports it.
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_emotion_shade;
      ImageView emotionShadeImage = ViewBindings.findChildViewById(rootView, id);
      if (emotionShadeImage == null) {
        break missingId;
      }

      id = R.id.sdv_emotion;
      // The result is cast to SimpleDraweeView on assignment. If a view of another class carried
      // this id, a ClassCastException would be thrown here rather than the missing-view error.
      SimpleDraweeView emotionImage = ViewBindings.findChildViewById(rootView, id);
      if (emotionImage == null) {
        break missingId;
      }

      id = R.id.tv_emotion_name;
      TextView emotionNameText = ViewBindings.findChildViewById(rootView, id);
      if (emotionNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root must be a ConstraintLayout or this
      // cast fails.
      return new LayoutSignInSuccessDialogBinding((ConstraintLayout) rootView, backgroundImage,
          closeIcon, emotionShadeImage, emotionImage, emotionNameText, titleText);
    }
    // Resolves the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
