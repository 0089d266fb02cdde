/*
 * Builds the search-history view tree and exposes five children of its ConstraintLayout root as
 * fields. inflate creates the tree from its resource and hands the root to bind. bind resolves, by
 * ID, the history container, the word layout, the arrow and clear icons, and the title. Every
 * child is required, and the first one that cannot be found ends bind with an exception naming its
 * resource, so no partial binding is ever returned.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ExpandableFlexBoxLayout;

public final class FragmentDynamicSearchHistoryBinding implements ViewBinding {
  /**
   * The root stays private behind getRoot. clSearchHistory is a separate child looked up by its
   * own ID, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ExpandableFlexBoxLayout flWords;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TextView tvSearchHistoryTitle;

  private FragmentDynamicSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchHistory, @NonNull ExpandableFlexBoxLayout flWords,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClearHistory,
      @NonNull TextView tvSearchHistoryTitle) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.flWords = flWords;
    this.ivArrow = ivArrow;
    this.ivClearHistory = ivClearHistory;
    this.tvSearchHistoryTitle = tvSearchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching, leaving the addView below as the single
    // attach. A null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSearchHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out and reports the ID of the missing view.
    int id;
    // Lookups run as cl_search_history, fl_words, iv_arrow, iv_clear_history,
    // tv_search_history_title. If iv_arrow and the title are both missing, id stops at
    // R.id.iv_arrow and the message names only iv_arrow.
    missingId: {
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.fl_words;
      ExpandableFlexBoxLayout flWords = ViewBindings.findChildViewById(rootView, id);
      if (flWords == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_title;
      TextView tvSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five children are found. A root of
      // another type then fails with ClassCastException instead of the missing-view message.
      return new FragmentDynamicSearchHistoryBinding((ConstraintLayout) rootView, clSearchHistory,
          flWords, ivArrow, ivClearHistory, tvSearchHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
