/*
 * Builds the search-result view tree: a LinearLayout root holding an indicator container, a
 * MagicIndicator and a ViewPager2. inflate creates the tree and passes its root to bind. bind
 * finds the three children in that order and returns an object whose fields are fixed. If one is
 * missing, it throws an exception naming that view's resource instead of returning.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDynamicSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private FragmentDynamicSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIndicator,
      @NonNull MagicIndicator magicIndicatorTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.constraintLayoutIndicator = constraintLayoutIndicator;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the addView below
    // attaches when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_dynamic_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSearchResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    // If only view_pager2 is absent, the first two lookups succeed, id ends as R.id.view_pager2,
    // and that name is reported.
    missingId: {
      id = R.id.constraintLayout_indicator;
      ConstraintLayout constraintLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutIndicator == null) {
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

      // The root must be a LinearLayout for this cast. Any other root type throws
      // ClassCastException after all lookups pass.
      return new FragmentDynamicSearchResultBinding((LinearLayout) rootView,
          constraintLayoutIndicator, magicIndicatorTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
