/*
 * Binds the dialog_layout_publish_guide_dialog layout, a ConstraintLayout root holding a nested
 * ConstraintLayout, a close ImageView and a content TextView, to typed fields. Both inflate
 * overloads end in bind, which finds the three children in order and either constructs the object
 * or throws naming the first id not found, so every field of a returned instance is non-null.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

public final class DialogLayoutPublishGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  private DialogLayoutPublishGuideDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.root = root;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutPublishGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutPublishGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; false returns the inflated root itself, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_layout_publish_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutPublishGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      // clContent is looked up among the root's children, so it is a separate view from the root
      // even though both are ConstraintLayout.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // If both iv_close and tv_content are missing, the earlier break at iv_close decides the
      // reported name.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogLayoutPublishGuideDialogBinding((ConstraintLayout) rootView, clContent,
          ivClose, tvContent);
    }
    // getResourceName gives the full package:type/entry name, so a missing cl_content yields a
    // message ending in id/cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
