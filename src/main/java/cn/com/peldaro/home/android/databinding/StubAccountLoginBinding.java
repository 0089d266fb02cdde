/*
 * Wraps the stub_account_login layout, whose root is itself an AccountLoginView, so the binding
 * holds only that root; inflate creates it, and bind checks for null and casts.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.user.login.AccountLoginView;

public final class StubAccountLoginBinding implements ViewBinding {
  @NonNull
  private final AccountLoginView rootView;

  private StubAccountLoginBinding(@NonNull AccountLoginView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AccountLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubAccountLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an AccountLoginView or a subclass fails here with ClassCastException; no
    // children are looked up, because AccountLoginView is reached only as the root.
    return new StubAccountLoginBinding((AccountLoginView) rootView);
  }
}
