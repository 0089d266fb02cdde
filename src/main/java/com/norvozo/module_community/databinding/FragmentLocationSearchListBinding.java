/*
 * Inflates or wraps the fragment_location_search_list layout, keeping the ConstraintLayout root as
 * both rootView and rootView1, plus a CommonEditView, a GPRefreshLayout, a RecyclerView and a
 * TextView. Both inflate overloads build the tree and pass it to bind. bind casts the root first,
 * then resolves the four children by id in a fixed order. The first id it cannot find ends the
 * search and is named in a NullPointerException.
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
import com.tool.common.ui.widget.CommonEditView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentLocationSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView, so it exposes the root that getRoot also
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final CommonEditView commonEdit;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private FragmentLocationSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView1, @NonNull CommonEditView commonEdit,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.commonEdit = commonEdit;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; a
    // parent given here only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_location_search_list, parent, false);
    // Attaching is done by addView after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing id can be reported.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.common_edit;
      // The first of four lookups. If common_edit and tv_cancel are both absent, common_edit is
      // named and the later ids are never checked.
      CommonEditView commonEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonEdit == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The assignment fixes the expected type, so a view with tv_cancel's id that is not a
      // TextView raises ClassCastException rather than the missing-id exception.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentLocationSearchListBinding((ConstraintLayout) rootView, rootView1,
          commonEdit, refreshLayout, rvList, tvCancel);
    }
    // Reached only through a break. getResourceName expands the last id set into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
