/*
 * Builds the channel-selection view tree and exposes six children of its ConstraintLayout root as
 * fields: left and right containers, a title view, left and right recycler lists, and a divider.
 * inflate creates the tree from its resource and hands the root to bind. bind resolves each child
 * by ID and returns them in one object whose fields are fixed, with the root kept private behind
 * getRoot. Every child is required, and the first absent one stops bind with an exception.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class FragmentDynamicSelectChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Typed as a plain View, so any widget with the view_divider ID satisfies the lookup and no
   * subtype is checked.
   */
  @NonNull
  public final View viewDivider;

  private FragmentDynamicSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.commonTitleView = commonTitleView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent. The addView below is the
    // only attach and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSelectChannelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    // Lookups run as cl_left, cl_right, commonTitleView, rv_left, rv_right, view_divider. If
    // rv_left and rv_right are both missing, the error names rv_left.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only once all six children were found, so
      // a wrong root type throws ClassCastException rather than the missing-view message.
      return new FragmentDynamicSelectChannelBinding((ConstraintLayout) rootView, clLeft, clRight,
          commonTitleView, rvLeft, rvRight, viewDivider);
    }
    // The message is "Missing required view with ID: " plus the package:type/entry name. For
    // example, it ends in "id/view_divider" when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
