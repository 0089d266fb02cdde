/*
 * Inflates login_with_account and binds its twelve children, including two EditTexts, three
 * FrameLayouts, two plain Views and four TextViews, under a LinearLayout root. inflate always
 * delegates to bind, and bind checks the ids one at a time before building the object through the
 * private constructor. The binding keeps references only; it sets no listeners and no text.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

/**
 * Instances come only from bind, either directly or through inflate. The constructor is private,
 * so every field is set once and never reassigned.
 */
public final class LoginWithAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accClearAccount;

  @NonNull
  public final EditText accEditText;

  @NonNull
  public final ImageView accIvAgree;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class carries this id.
   */
  @NonNull
  public final View accLine1;

  @NonNull
  public final View accLine2;

  @NonNull
  public final TextView accTvPermit;

  @NonNull
  public final TextView accTvService;

  @NonNull
  public final FrameLayout clearPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final FrameLayout passwordVisible;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvLogin;

  /**
   * Takes the views exactly as bind resolved them and performs no checks of its own.
   */
  private LoginWithAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accClearAccount, @NonNull EditText accEditText,
      @NonNull ImageView accIvAgree, @NonNull View accLine1, @NonNull View accLine2,
      @NonNull TextView accTvPermit, @NonNull TextView accTvService,
      @NonNull FrameLayout clearPassword, @NonNull EditText editPassword,
      @NonNull FrameLayout passwordVisible, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.accClearAccount = accClearAccount;
    this.accEditText = accEditText;
    this.accIvAgree = accIvAgree;
    this.accLine1 = accLine1;
    this.accLine2 = accLine2;
    this.accTvPermit = accTvPermit;
    this.accTvService = accTvService;
    this.clearPassword = clearPassword;
    this.editPassword = editPassword;
    this.passwordVisible = passwordVisible;
    this.tvCodeLogin = tvCodeLogin;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching there would make it return the parent
    // instead of this root. Attaching then happens explicitly below; with attachToParent true,
    // parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.login_with_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order listed, and id keeps the one being tried. If, for example,
    // acc_ivAgree and tvLogin were both absent, the break after acc_ivAgree would leave id equal
    // to R.id.acc_ivAgree. The error reports only that first one.
    missingId: {
      id = R.id.acc_clearAccount;
      FrameLayout accClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (accClearAccount == null) {
        break missingId;
      }

      id = R.id.acc_editText;
      EditText accEditText = ViewBindings.findChildViewById(rootView, id);
      if (accEditText == null) {
        break missingId;
      }

      id = R.id.acc_ivAgree;
      ImageView accIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (accIvAgree == null) {
        break missingId;
      }

      id = R.id.acc_line1;
      // findChildViewById looks only below rootView, so the root itself can never be returned for
      // this or any other id.
      View accLine1 = ViewBindings.findChildViewById(rootView, id);
      if (accLine1 == null) {
        break missingId;
      }

      id = R.id.acc_line2;
      View accLine2 = ViewBindings.findChildViewById(rootView, id);
      if (accLine2 == null) {
        break missingId;
      }

      id = R.id.acc_tvPermit;
      TextView accTvPermit = ViewBindings.findChildViewById(rootView, id);
      if (accTvPermit == null) {
        break missingId;
      }

      id = R.id.acc_tvService;
      TextView accTvService = ViewBindings.findChildViewById(rootView, id);
      if (accTvService == null) {
        break missingId;
      }

      id = R.id.clearPassword;
      FrameLayout clearPassword = ViewBindings.findChildViewById(rootView, id);
      if (clearPassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      FrameLayout passwordVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisible == null) {
        break missingId;
      }

      id = R.id.tvCodeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's root is another type.
      return new LoginWithAccountBinding((LinearLayout) rootView, accClearAccount, accEditText,
          accIvAgree, accLine1, accLine2, accTvPermit, accTvService, clearPassword, editPassword,
          passwordVisible, tvCodeLogin, tvLogin);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
