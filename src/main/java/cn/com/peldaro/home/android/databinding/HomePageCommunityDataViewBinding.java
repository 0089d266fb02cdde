/*
 * Wraps the home_page_community_data_view layout, whose only required child is a RecyclerView
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which
 * resolves that child and creates the holder.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class HomePageCommunityDataViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only view bind checks for; it is found by the honor_recycler ID.
   */
  @NonNull
  public final RecyclerView honorRecycler;

  private HomePageCommunityDataViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView honorRecycler) {
    this.rootView = rootView;
    this.honorRecycler = honorRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageCommunityDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageCommunityDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps view pointing at the inflated root instead
    // of the parent, which the cast in bind relies on.
    View view = inflater.inflate(R.layout.home_page_community_data_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null for this call.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomePageCommunityDataViewBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.honor_recycler;
      // The search is limited to descendants of rootView, so an honor_recycler in another layout
      // does not satisfy it.
      RecyclerView honorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (honorRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new HomePageCommunityDataViewBinding((ConstraintLayout) rootView, honorRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
