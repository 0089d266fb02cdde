/*
 * Wraps a layout whose root is a lone TextView and does no child lookups. bind only rejects a null
 * view and casts it, so the bound view is the root itself, reached through getRoot.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_community.R;

public final class DynamicCommentTopLabelTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DynamicCommentTopLabelTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dynamic_comment_top_label_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentTopLabelTextBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null view, since no child lookup runs that
    // would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new DynamicCommentTopLabelTextBinding((TextView) rootView);
  }
}
