/*
 * Wraps the sms_code_view_item layout, whose only view is an EditText at the root, so the binding
 * holds just that root and exposes no child fields; inflate builds the view and bind wraps it.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;

public final class SmsCodeViewItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private SmsCodeViewItemBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_code_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeViewItemBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this check is the only guard before the cast; a root that is
    // not an EditText fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmsCodeViewItemBinding((EditText) rootView);
  }
}
