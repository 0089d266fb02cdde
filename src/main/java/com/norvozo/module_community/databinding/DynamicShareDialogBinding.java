/*
 * Holds typed references into the share dialog layout: a RecyclerView, a cancel TextView and a
 * plain divider View under a ConstraintLayout root. inflate builds the view tree and hands it to
 * bind. bind finds the three children in a fixed order and either returns the binding or throws
 * for the first one absent.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine1;

  private DynamicShareDialogBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recycler,
      @NonNull TextView tvCancel, @NonNull View viewLine1) {
    this.root = root;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // does the attach when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler;
      // findChildViewById is generic, so an id that resolves to a view of another type throws
      // ClassCastException on this assignment rather than taking the missing-view path.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new DynamicShareDialogBinding((ConstraintLayout) rootView, recycler, tvCancel,
          viewLine1);
    }
    // Example: if recycler and tvCancel are found but view_line_1 is not, id still holds
    // R.id.view_line_1. The message then ends with that id's full resource name in
    // package:type/entry form, and no lookup after the first failure is ever made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
