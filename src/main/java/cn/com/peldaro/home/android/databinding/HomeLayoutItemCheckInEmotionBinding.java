/*
 * Holds the views of the home_layout_item_check_in_emotion layout: an emotion image and its text
 * under a ConstraintLayout root. The inflate overloads create the view tree and hand it to bind.
 * bind resolves both children by ID and returns the holder. bind can also be called on its own to
 * wrap a view that was inflated elsewhere.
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

public final class HomeLayoutItemCheckInEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView emotionImage;

  @NonNull
  public final TextView emotionText;

  private HomeLayoutItemCheckInEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView emotionImage, @NonNull TextView emotionText) {
    this.rootView = rootView;
    this.emotionImage = emotionImage;
    this.emotionText = emotionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutItemCheckInEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutItemCheckInEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, which
    // bind then casts. When attachToParent is true, the parent must be non-null for addView.
    View view = inflater.inflate(R.layout.home_layout_item_check_in_emotion, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeLayoutItemCheckInEmotionBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // The image is looked up before the text, so if both are absent the exception names the
      // image's ID.
      id = R.id.sdv_check_in_emotion;
      SimpleDraweeView emotionImage = ViewBindings.findChildViewById(rootView, id);
      if (emotionImage == null) {
        break missingId;
      }

      id = R.id.tv_check_in_emotion;
      TextView emotionText = ViewBindings.findChildViewById(rootView, id);
      if (emotionText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new HomeLayoutItemCheckInEmotionBinding((ConstraintLayout) rootView, emotionImage,
          emotionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
