/*
 * Binds the dialog_dynamic_join_way layout, a ConstraintLayout root with a close ImageView, a
 * title TextView and a WebView, to typed fields. Both inflate overloads end in bind, which finds
 * the three children in order and either constructs the object or throws naming the first missing
 * id. Every field of a returned instance is therefore non-null.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DialogDynamicJoinWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogDynamicJoinWayBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDynamicJoinWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; false makes inflate return the root itself,
    // and a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_join_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicJoinWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The view with id web_view must be a WebView or this assignment throws ClassCastException
      // rather than taking the missing-id path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast fails with ClassCastException.
      return new DialogDynamicJoinWayBinding((ConstraintLayout) rootView, ivClose, tvTitle,
          webView);
    }
    // Reports the first missing id in lookup order, as its full package:type/entry name, for
    // example one ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
