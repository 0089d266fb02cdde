/*
 * Binds the views of the fragment_msg layout: a root ConstraintLayout holding a CommonWebView and
 * a nested container with an image and two text views. inflate inflates the layout unattached,
 * optionally adds the root to the parent, and calls bind. bind finds all five views by id and
 * builds the binding, or it throws a NullPointerException that names the first id it could not
 * find.
 */
package cn.com.peldaro.home.android.databinding;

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

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.base.web.CommonWebView;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTip;

  /**
   * Like the other public fields, this is set once by the private constructor and is never null,
   * because bind checks every lookup first.
   */
  @NonNull
  public final CommonWebView webView;

  private FragmentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyContainer, @NonNull ImageView ivEmpty,
      @NonNull TextView tvRefresh, @NonNull TextView tvTip, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.ivEmpty = ivEmpty;
    this.tvRefresh = tvRefresh;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not the parent. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if iv_empty and
    // web_view are both missing, only iv_empty is reported.
    missingId: {
      id = R.id.empty_container;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the root of fragment_msg to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMsgBinding((ConstraintLayout) rootView, emptyContainer, ivEmpty,
          tvRefresh, tvTip, webView);
    }
    // Turns the failing id into its resource name, such as one ending in id/web_view, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
