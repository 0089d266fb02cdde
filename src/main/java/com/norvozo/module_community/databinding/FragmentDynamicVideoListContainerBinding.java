/*
 * Inflates or wraps the fragment_dynamic_video_list_container layout, keeping its ConstraintLayout
 * root, a GPRefreshLayout and a ViewPager2. Either inflate overload hands the new tree to bind,
 * which finds both children by id in order. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentDynamicVideoListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentDynamicVideoListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are created for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      // refreshLayout is checked first, so it is the one named when both ids are absent.
      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_container;
      // The result is typed by this assignment; a view with vp_container's id but another class
      // raises ClassCastException rather than the missing-id exception.
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new FragmentDynamicVideoListContainerBinding((ConstraintLayout) rootView, refreshLayout,
          vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
