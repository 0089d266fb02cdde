/*
 * Inflates layout_check_in_role_web_dialog and keeps typed references to its title bar, cancel
 * text and RichEditorWebview. Both inflate overloads end in bind, which looks each child up by id
 * and then calls the private constructor. Every instance therefore holds all three views non-null,
 * under a ConstraintLayout root.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.base.web.RichEditorWebview;

public final class LayoutCheckInRoleWebDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RichEditorWebview webView;

  private LayoutCheckInRoleWebDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull TextView cancelText,
      @NonNull RichEditorWebview webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.cancelText = cancelText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInRoleWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInRoleWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies layout params. Attaching is done by hand below,
    // so a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_check_in_role_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInRoleWebDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. Breaking out of this block leaves it naming the first
    // view not found, in the order checked below.
    missingId: {
      id = R.id.rl_title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.web_view;
      RichEditorWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutCheckInRoleWebDialogBinding((ConstraintLayout) rootView, titleBar, cancelText,
          webView);
    }
    // getResourceName yields the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
