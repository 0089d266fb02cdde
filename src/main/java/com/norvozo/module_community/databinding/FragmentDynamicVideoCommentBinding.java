/*
 * Binds the fragment_dynamic_video_comment layout: a ConstraintLayout root plus seven descendants
 * found by id, among them three views from this module's view package, a FrameLayout and a
 * NestedScrollView. The inflate overloads only create the view tree and delegate to bind, so a
 * tree inflated elsewhere can also be passed straight to bind. bind checks the ids in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicContentDetailView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

public final class FragmentDynamicVideoCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheetLayout;

  /**
   * Holds the same object as the private root returned by getRoot; it is obtained by casting
   * rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final DynamicContentDetailView dynamicContentDetailView;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewHandle;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private FragmentDynamicVideoCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheetLayout, @NonNull ConstraintLayout contentRoot,
      @NonNull DynamicContentDetailView dynamicContentDetailView,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView, @NonNull FrameLayout flCommentContainer,
      @NonNull NestedScrollView scrollView, @NonNull View viewHandle) {
    this.rootView = rootView;
    this.clBottomSheetLayout = clBottomSheetLayout;
    this.contentRoot = contentRoot;
    this.dynamicContentDetailView = dynamicContentDetailView;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.scrollView = scrollView;
    this.viewHandle = viewHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; a parent given
    // here only supplies LayoutParams, and attaching is done by addView, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoCommentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_sheet_layout;
      // findChildViewById returns the type the assignment asks for, so a view with this id but
      // another class raises ClassCastException here rather than taking the missing-id path.
      ConstraintLayout clBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheetLayout == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so the root itself is reached by this cast.
      // Because the cast comes after the first lookup, a missing cl_bottom_sheet_layout is
      // reported before a non-ConstraintLayout root could raise ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicContentDetailView;
      DynamicContentDetailView dynamicContentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentDetailView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This is the last of the seven lookups; when only view_handle is absent, id still holds
      // R.id.view_handle on exit, and that view is the one reported.
      id = R.id.view_handle;
      View viewHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHandle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and contentRoot end up as
      // one view under two names.
      return new FragmentDynamicVideoCommentBinding((ConstraintLayout) rootView, clBottomSheetLayout,
          contentRoot, dynamicContentDetailView, dynamicDetailBottomView, dynamicDetailTopView,
          flCommentContainer, scrollView, viewHandle);
    }
    // Reached only through a break. getResourceName turns the int id into a full
    // package:type/entry name, so the message ends in something like id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
