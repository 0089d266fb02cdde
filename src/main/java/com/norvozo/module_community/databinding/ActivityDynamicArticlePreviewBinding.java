/*
 * View binding for the article preview frame, whose root FrameLayout is also the fragment
 * container, so both fields point at the same view. inflate inflates without attaching, adds the
 * view to the parent only when asked, and then calls bind, which just casts the root.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norvozo.module_community.R;

/** View binding of activity_dynamic_article_preview (the article preview page's frame). */
public final class ActivityDynamicArticlePreviewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout fragmentContainer;

  private ActivityDynamicArticlePreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The same object as rootView: the layout's root is itself the container.
    this.fragmentContainer = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from the parent; addView then attaches
    // the view, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding bind(@NonNull View rootView) {
    // No child lookups are done; any FrameLayout root binds, and any other root type throws
    // ClassCastException.
    return new ActivityDynamicArticlePreviewBinding((FrameLayout) rootView);
  }
}
