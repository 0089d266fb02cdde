/*
 * Binds the views of fragment_dynamic_report to typed final fields for the report form: four
 * EditTexts, a RecyclerView and five TextViews under a NestedScrollView root. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each of the ten children by id
 * in declaration order and constructs the holder only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot hands back the scroll view itself.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class FragmentDynamicReportBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is the NestedScrollView itself, so getRoot returns
   * the scrolling container and every bound field is a view inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContactReplenish;

  @NonNull
  public final EditText etDetailDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInfoReplenish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyDes;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStrNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private constructor reached only from bind, after all ten lookups have succeeded.
   */
  private FragmentDynamicReportBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etContactReplenish, @NonNull EditText etDetailDes,
      @NonNull EditText etEmail, @NonNull EditText etInfoReplenish,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClassify,
      @NonNull TextView tvClassifyDes, @NonNull TextView tvPhone, @NonNull TextView tvStrNum,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContactReplenish = etContactReplenish;
    this.etDetailDes = etDetailDes;
    this.etEmail = etEmail;
    this.etInfoReplenish = etInfoReplenish;
    this.recyclerView = recyclerView;
    this.tvClassify = tvClassify;
    this.tvClassifyDes = tvClassifyDes;
    this.tvPhone = tvPhone;
    this.tvStrNum = tvStrNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params, since attach is false. Passing true for
   * attachToParent with a null parent fails at addView. The add happens before bind, so a bind
   * failure leaves the root already attached.
   */
  @NonNull
  public static FragmentDynamicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The ten lookups run in the order of the fields; the first null breaks to the throw below, so
    // later ids are never checked.
    missingId: {
      id = R.id.etContactReplenish;
      EditText etContactReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etContactReplenish == null) {
        break missingId;
      }

      id = R.id.etDetailDes;
      EditText etDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (etDetailDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etInfoReplenish;
      EditText etInfoReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etInfoReplenish == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvClassifyDes;
      TextView tvClassifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyDes == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStrNum;
      TextView tvStrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, so a root of another type raises
      // ClassCastException after all ten lookups have passed.
      return new FragmentDynamicReportBinding((NestedScrollView) rootView, etContactReplenish,
          etDetailDes, etEmail, etInfoReplenish, recyclerView, tvClassify, tvClassifyDes, tvPhone,
          tvStrNum, tvSubmit);
    }
    // The message names the id from the failed lookup, for example etEmail when both etEmail and
    // tvPhone are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
