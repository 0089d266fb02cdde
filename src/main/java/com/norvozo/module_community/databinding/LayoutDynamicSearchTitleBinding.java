/*
 * Binds the layout_dynamic_search_title layout: a search box row with an input field, clear and
 * search icons and a cancel text. inflate creates the tree and hands the root to bind. bind
 * resolves all five children by id and returns them as final fields, or throws naming the first
 * missing one.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class LayoutDynamicSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchInputIcon;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind after every child lookup returned non-null.
   */
  private LayoutDynamicSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBox, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearchInputIcon, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearchBox = clSearchBox;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearchInputIcon = ivSearchInputIcon;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; adding happens below, and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicSearchTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go cl_search_box, et_search, iv_clear, iv_search_input_icon, tv_cancel. For example,
    // a layout lacking iv_clear breaks out with id set to iv_clear, and the last two views are not
    // searched.
    missingId: {
      id = R.id.cl_search_box;
      ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.et_search;
      // A view with this id that is not an EditText fails the cast with ClassCastException instead
      // of being reported as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_input_icon;
      ImageView ivSearchInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchInputIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast happens only after the children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException at this point.
      return new LayoutDynamicSearchTitleBinding((ConstraintLayout) rootView, clSearchBox, etSearch,
          ivClear, ivSearchInputIcon, tvCancel);
    }
    // The break leaves id on the missing view, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
