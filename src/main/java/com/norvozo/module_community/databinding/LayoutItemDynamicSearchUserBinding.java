/*
 * Binds layout_item_dynamic_search_user, an item with an avatar image and a name. inflate creates
 * the item and bind resolves both children by id. The root is also exposed as containerLayout, so
 * the binding holds the same ConstraintLayout twice.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class LayoutItemDynamicSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final TextView nameText;

  private LayoutItemDynamicSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull SimpleDraweeView headImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.headImage = headImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_dynamic_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before ids are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // sdv_head is searched first; if it is missing, tv_name is not looked up and the message
      // names sdv_head.
      id = R.id.sdv_head;
      SimpleDraweeView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout, so both refer to
      // one object.
      return new LayoutItemDynamicSearchUserBinding((ConstraintLayout) rootView, containerLayout,
          headImage, nameText);
    }
    // Only a break reaches here, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
