/*
 * Binds the fragment_organization_dynamic layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and returns a binding holding
 * them, or throws naming the first id it could not find. The root also serves as containerLayout,
 * so both fields point at one ConstraintLayout, and all fields are fixed at construction.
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
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.CommonTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentOrganizationDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after every lookup succeeded, which is why each argument can be
   * non-null.
   */
  private FragmentOrganizationDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CommonTitleView commonTitleView,
      @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.commonTitleView = commonTitleView;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, so the
    // caller must size it when adding it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater take layout params from parent but
    // leaves the adding to the step below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_organization_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break reports the view just found
    // missing. Lookups run in this fixed order and stop at the first gap: if only
    // magic_indicator_title is absent, view_pager2 is never searched and the message names
    // magic_indicator_title.
    missingId: {
      // The root must itself be a ConstraintLayout; any other root fails this cast with
      // ClassCastException before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.commonTitleView;
      // The result is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException rather than breaking out.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentOrganizationDynamicBinding((ConstraintLayout) rootView, containerLayout,
          commonTitleView, dynamicAddButtonView, magicIndicatorTitle, viewPager2);
    }
    // Reached only through a break; converts the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
