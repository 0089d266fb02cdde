/*
 * Gives typed access to the views of dialog_dynamic_active_rule: a ConstraintLayout root, a plain
 * View, two TextViews and a WebView. Either inflate overload leads into bind, which finds each
 * child under the root. The instance is built only once all four children are found. The WebView
 * is handed out as found; nothing here loads content into it or configures it.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DialogDynamicActiveRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class under the h_line id satisfies bind.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogDynamicActiveRuleBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from the inflater and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dynamic_active_rule, parent, false);
    // The root is added manually, not by the inflater, so this method can bind the root itself. If
    // bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicActiveRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checked first; if h_line is missing, the later ids are never looked up and the message
      // names h_line.
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup's result type comes from this declaration, so a non-WebView under web_view
      // fails here with ClassCastException rather than reaching the null check.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogDynamicActiveRuleBinding((ConstraintLayout) rootView, hLine, tvCancel,
          tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
