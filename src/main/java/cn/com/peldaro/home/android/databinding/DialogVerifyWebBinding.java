/*
 * Binds the layout dialog_verify_web, a FrameLayout root holding a plain android WebView, into a
 * typed field. inflate builds the tree and passes it to bind, which finds the WebView by id or
 * throws with that id's resource name.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

/** Binds dialog_verify_web: the slide-captcha page's WebView. */
public final class DialogVerifyWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A framework WebView, unlike the CommonWebView used by the H5 page bindings.
   */
  @NonNull
  public final WebView webView;

  private DialogVerifyWebBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyWebBinding bind(@NonNull View rootView) {
    // There is one required view, so one lookup and one check are enough.
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.webView)));
    }
    // The cast requires the layout's root element to be a FrameLayout.
    return new DialogVerifyWebBinding((FrameLayout) rootView, webView);
  }
}
