/*
 * Binds the code_view layout, whose root is a LinearLayout, to typed fields for its five required
 * children. inflate creates the layout and passes its root to bind. bind checks the ids in order
 * and either builds the binding or throws naming the first absent one.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;
import cn.com.peldaro.home.android.user.login.SMSCodeView;

public final class CodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SMSCodeView codeEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNoMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private CodeViewBinding(@NonNull LinearLayout rootView, @NonNull SMSCodeView codeEdit,
      @NonNull ImageView ivBack, @NonNull TextView tvNoMsg, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.ivBack = ivBack;
    this.tvNoMsg = tvNoMsg;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. Attaching happens below only on
    // request and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any null lookup exits this block with id left on the missing view. For example, if ivBack
    // and tvNoMsg resolve but tvTime is absent, the thrown message ends in id/tvTime.
    missingId: {
      id = R.id.codeEdit;
      SMSCodeView codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNoMsg;
      TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CodeViewBinding((LinearLayout) rootView, codeEdit, ivBack, tvNoMsg, tvTime,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
