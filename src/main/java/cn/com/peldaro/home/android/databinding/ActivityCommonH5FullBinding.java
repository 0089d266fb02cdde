/*
 * Binds the layout activity_common_h5_full, a FrameLayout root holding only a CommonWebView,
 * without the title bar of ActivityCommonH5Binding. inflate hands the new tree to bind, which
 * finds the web view by id or throws with its resource name.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.base.web.CommonWebView;

/** Binds activity_common_h5_full: the page alone, without a title bar. */
public final class ActivityCommonH5FullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonWebView webView;

  private ActivityCommonH5FullBinding(@NonNull FrameLayout rootView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonH5FullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonH5FullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_h5_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonH5FullBinding bind(@NonNull View rootView) {
    // There is only one required view, so a single check replaces the labelled block used by the
    // multi-view bindings.
    CommonWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.webView)));
    }
    // The cast requires the layout's root element to be a FrameLayout.
    return new ActivityCommonH5FullBinding((FrameLayout) rootView, webView);
  }
}
