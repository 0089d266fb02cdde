/*
 * Binds fragment_dynamic_report_classify to a holder with its FrameLayout root, exposed both as
 * getRoot and as container, plus the one RecyclerView inside it. inflate builds the tree and hands
 * it to bind, which casts the root and looks up rv_list, returning the holder or throwing when the
 * list is missing.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class FragmentDynamicReportClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, stored a second time by bind through a cast rather than an id
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  private FragmentDynamicReportClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicReportClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs, so it stays added if bind throws; attachToParent
   * true also requires a non-null parent.
   */
  @NonNull
  public static FragmentDynamicReportClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_report_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicReportClassifyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before the list
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      // The field is named list but is bound to the rv_list id; renaming one does not rename the
      // other.
      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentDynamicReportClassifyBinding((FrameLayout) rootView, container, list);
    }
    // With a single lookup, the only id this can ever report is rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
