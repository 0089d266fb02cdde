/*
 * Binds the dialog_layout_upload_progress_dialog layout, a ConstraintLayout root with a nested
 * ConstraintLayout, a RadiusProgressView and a TextView, to typed fields. Both inflate overloads
 * end in bind, which finds the three children in order and either constructs the object or throws
 * naming the first missing id, so every field of a returned instance is non-null.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.progress.RadiusProgressView;

public final class DialogLayoutUploadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final RadiusProgressView progressView;

  @NonNull
  public final TextView tvProgressDesc;

  private DialogLayoutUploadProgressDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clProgress, @NonNull RadiusProgressView progressView,
      @NonNull TextView tvProgressDesc) {
    this.root = root;
    this.clProgress = clProgress;
    this.progressView = progressView;
    this.tvProgressDesc = tvProgressDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; false keeps the return value as the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.dialog_layout_upload_progress_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUploadProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_progress;
      // clProgress comes from the root's children, so it is never the root itself even though both
      // are ConstraintLayout.
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The view with id progressView must be a RadiusProgressView; any other class throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      RadiusProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails on this cast.
      return new DialogLayoutUploadProgressDialogBinding((ConstraintLayout) rootView, clProgress,
          progressView, tvProgressDesc);
    }
    // Reports only the first missing id in lookup order, as its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
