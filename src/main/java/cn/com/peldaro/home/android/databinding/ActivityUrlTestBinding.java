/*
 * Binds the activity_url_test layout, an EditText and two text views under a ConstraintLayout
 * root, to typed fields. inflate builds the tree, and bind resolves the three views by id,
 * throwing a NullPointerException for the first one it cannot find.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class ActivityUrlTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvOpen;

  private ActivityUrlTestBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUrl,
      @NonNull TextView tvClear, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.tvClear = tvClear;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, leaving the caller to place getRoot; the
    // root's layout attributes then have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_url_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run et_url, tv_clear, tv_open; a layout with only et_url present leaves id at
    // R.id.tv_clear, and the message names that view.
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityUrlTestBinding((ConstraintLayout) rootView, etUrl, tvClear, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
