/*
 * Binds the dialog_dynamic_comment_more_action layout, whose root is a LinearLayout, to three
 * typed child fields: recycler, tvCancel and tvContent. Both inflate overloads end in bind, which
 * looks the three children up in that order and either builds the object through the private
 * constructor or throws naming the first id not found. Every field of a returned instance is
 * therefore non-null.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DialogDynamicCommentMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogDynamicCommentMoreActionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recycler, @NonNull TextView tvCancel, @NonNull TextView tvContent) {
    this.root = root;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDynamicCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; false keeps the returned view as the inflated
    // root for bind, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      // A view with id recycler that is not a RecyclerView throws ClassCastException at this
      // assignment rather than breaking out to the missing-id error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // If both tv_cancel and tv_content are missing, the break at tv_cancel runs first, so only
      // tv_cancel is named.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new DialogDynamicCommentMoreActionBinding((LinearLayout) rootView, recycler, tvCancel,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
