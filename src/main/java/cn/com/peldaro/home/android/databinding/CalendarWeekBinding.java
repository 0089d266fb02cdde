/*
 * Wraps the calendar_week layout, whose root view is a RecyclerView. bind null-checks the view and
 * casts it. The recyclerView field and getRoot refer to that same RecyclerView, so either can be
 * used to set an adapter.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.peldaro.home.android.R;

/**
 * Calendar week
 */
public final class CalendarWeekBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CalendarWeekBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated RecyclerView is returned rather than the parent.
    View root = inflater.inflate(R.layout.calendar_week, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekBinding bind(@NonNull View rootView) {
    // The explicit check turns a null view into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed; the root is the list, and a root of another type fails with
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CalendarWeekBinding((RecyclerView) rootView, recyclerView);
  }
}
