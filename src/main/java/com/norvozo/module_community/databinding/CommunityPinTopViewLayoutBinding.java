/*
 * Wraps an inflated community_pin_top_view_layout tree in one object: a LinearLayout root plus
 * four required children, each exposed as a typed public field. Both inflate overloads build the
 * tree and pass it to bind. bind looks up every child by id and calls the private constructor only
 * after all four are found, so callers never get a partly filled instance. Each inflate or bind
 * call returns a new object, and instances share no state.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class CommunityPinTopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor; because bind throws before constructing when any lookup
   * fails, none of these public fields is ever null.
   */
  @NonNull
  public final ConstraintLayout clSortItem;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View viewDivider;

  private CommunityPinTopViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSortItem, @NonNull TextView tvComprehensive,
      @NonNull TextView tvNewest, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clSortItem = clSortItem;
    this.tvComprehensive = tvComprehensive;
    this.tvNewest = tvNewest;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPinTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout_ attributes, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPinTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive LayoutParams for the root, while false keeps it
    // unattached so that attaching happens only through addView below.
    View root = inflater.inflate(R.layout.community_pin_top_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPinTopViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in id order cl_sort_item, tv_comprehensive, tv_newest, view_divider; if
      // tv_newest and view_divider are both absent, the message names only tv_newest.
      id = R.id.cl_sort_item;
      ConstraintLayout clSortItem = ViewBindings.findChildViewById(rootView, id);
      if (clSortItem == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive;
      TextView tvComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (tvComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new CommunityPinTopViewLayoutBinding((LinearLayout) rootView, clSortItem,
          tvComprehensive, tvNewest, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
