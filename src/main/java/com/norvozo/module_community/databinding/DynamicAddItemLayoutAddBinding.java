/*
 * Binds the dynamic_add_item_layout_add layout to typed fields: its ConstraintLayout root, exposed
 * both through getRoot and through the layout field, and one child view with id view_add. Both
 * inflate overloads end in bind, which casts the root, looks up the single child and either
 * constructs the object or throws naming the missing id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicAddItemLayoutAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View viewAdd;

  private DynamicAddItemLayoutAddBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull View viewAdd) {
    this.root = root;
    this.layout = layout;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; false returns the root itself, and a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dynamic_add_item_layout_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the layout field.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_add;
      // viewAdd is typed as plain View, so a view of any class with id view_add is accepted; only
      // its absence leads to the exception.
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // root and layout receive the same object; because the root was cast before this block, a
      // root that is not a ConstraintLayout throws ClassCastException before view_add is even
      // looked up.
      return new DynamicAddItemLayoutAddBinding((ConstraintLayout) rootView, layout, viewAdd);
    }
    // view_add is the only id that can reach this point, so the message always names it, in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
