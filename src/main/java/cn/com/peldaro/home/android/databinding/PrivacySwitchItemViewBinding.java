/*
 * Inflates privacy_switch_item_view and binds a plain gap View, a xui SwitchButton and a content
 * TextView under a ConstraintLayout root. inflate hands the new root to bind. bind checks each id
 * in turn and calls the private constructor only when all three exist, so fields are never null. A
 * missing view raises a NullPointerException carrying its resource name.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class PrivacySwitchItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class with the gap id satisfies the lookup.
   */
  @NonNull
  public final View gap;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvContent;

  private PrivacySwitchItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View gap,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gap = gap;
    this.switchBtn = switchBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySwitchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this root rather than the parent. Attaching then happens
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.privacy_switch_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySwitchItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go in order gap, switch_btn, tv_content. The break leaves id at the first one
    // missing, and only that one is reported.
    missingId: {
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // The result is cast to SwitchButton on assignment. A view of another class with this id
      // causes ClassCastException rather than the missing-view message.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when every view was found. The root must be a ConstraintLayout or the cast
      // throws.
      return new PrivacySwitchItemViewBinding((ConstraintLayout) rootView, gap, switchBtn,
          tvContent);
    }
    // getResourceName maps the failing id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
