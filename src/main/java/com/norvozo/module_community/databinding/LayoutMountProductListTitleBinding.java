/*
 * Binds layout_mount_product_list_title, a title bar with a ClearEditText search field, background
 * and gap views, a search icon and a position container with its text. inflate builds the tree and
 * hands the root to bind. bind resolves the seven children in a fixed order and returns them as
 * final fields, or throws naming the first missing id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.ClearEditText;

public final class LayoutMountProductListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ClearEditText, so the view found under editSearch must be that class or the lookup's
   * cast throws ClassCastException.
   */
  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final View grayBg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout posContainer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final View vGap;

  /**
   * Called only from bind with every child resolved; the root reaches callers only through
   * getRoot.
   */
  private LayoutMountProductListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText editSearch, @NonNull View grayBg, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout posContainer, @NonNull View titleBg, @NonNull TextView tvPosition,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.grayBg = grayBg;
    this.ivSearchIcon = ivSearchIcon;
    this.posContainer = posContainer;
    this.titleBg = titleBg;
    this.tvPosition = tvPosition;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMountProductListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMountProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without being attached; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_mount_product_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMountProductListTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run editSearch, grayBg, iv_search_icon, posContainer, titleBg, tvPosition, vGap. For
    // example, a layout missing only posContainer throws naming posContainer, and titleBg,
    // tvPosition and vGap are never searched.
    missingId: {
      id = R.id.editSearch;
      ClearEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.grayBg;
      // grayBg, titleBg and vGap are typed as plain View, so any class with these ids is accepted
      // and only absence throws.
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.posContainer;
      LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
      if (posContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child exists.
      return new LayoutMountProductListTitleBinding((ConstraintLayout) rootView, editSearch, grayBg,
          ivSearchIcon, posContainer, titleBg, tvPosition, vGap);
    }
    // Only a break reaches here; id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
