/*
 * Binds the home_page_honor_view layout: a RecyclerView, an empty-state image and a plain cover
 * view under a ConstraintLayout root. inflate produces the tree, and bind resolves each child in a
 * fixed order, stopping at the first one that is missing. The finished holder keeps all references
 * final, so callers toggle or fill these views directly through the fields.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class HomePageHonorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView honorRecycler;

  private HomePageHonorViewBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull ImageView emptyImage, @NonNull RecyclerView honorRecycler) {
    this.rootView = rootView;
    this.cover = cover;
    this.emptyImage = emptyImage;
    this.honorRecycler = honorRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageHonorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageHonorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating unattached, so the returned view is always
    // the layout's own root.
    View view = inflater.inflate(R.layout.home_page_honor_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomePageHonorViewBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // The lookup order is recycler, then empty image, then cover. With both the recycler and the
      // cover absent, the error names honor_recycler.
      id = R.id.honor_recycler;
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The arguments follow the constructor's order (cover, emptyImage, honorRecycler), not the
      // lookup order, so a reordering must match the parameter list.
      return new HomePageHonorViewBinding((ConstraintLayout) rootView, cover, emptyImage,
          honorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
