/*
 * Binds the honor_view layout: a background image, an empty-state container, a RecyclerView and
 * two labels under a ConstraintLayout root. The inflate overloads produce the tree and pass it to
 * bind, which looks up five children by ID, one after another, and throws at the first gap. The
 * resulting holder exposes every child as a final field.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class HonorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView contentText;

  /**
   * A LinearLayout container rather than a single view, so it can hold several empty-state
   * children.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView honorRecycler;

  @NonNull
  public final TextView moreText;

  private HonorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull TextView contentText, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView honorRecycler, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.background = background;
    this.contentText = contentText;
    this.emptyView = emptyView;
    this.honorRecycler = honorRecycler;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HonorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HonorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps view as the inflated root, which bind casts. The manual addView
    // then requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.honor_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HonorViewBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // The order is empty_view, honor_bg, honor_recycler, tv_content, tv_more. For example, with
      // both honor_bg and tv_more absent, the error names honor_bg.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.honor_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.honor_recycler;
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The constructor takes background, contentText, emptyView, honorRecycler, moreText in that
      // order, which differs from the lookup order above.
      return new HonorViewBinding((ConstraintLayout) rootView, background, contentText, emptyView,
          honorRecycler, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
