/*
 * Exposes the three text views of the video time layout, tv_cur_position, tv_divider_line and
 * tv_total_duration, as fields so callers skip repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind locates each child by id and returns a filled
 * instance, or throws naming the first id it could not find.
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

public final class DynamicLayoutDynamicVideoTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView curPositionText;

  @NonNull
  public final TextView dividerLineText;

  @NonNull
  public final TextView totalDurationText;

  private DynamicLayoutDynamicVideoTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView curPositionText, @NonNull TextView dividerLineText,
      @NonNull TextView totalDurationText) {
    this.rootView = rootView;
    this.curPositionText = curPositionText;
    this.dividerLineText = dividerLineText;
    this.totalDurationText = totalDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it. Attaching
    // happens in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_video_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the view that
    // failed. For example, if tv_cur_position is found but tv_divider_line is not, the message
    // names tv_divider_line and tv_total_duration is never searched.
    missingId: {
      id = R.id.tv_cur_position;
      TextView curPositionText = ViewBindings.findChildViewById(rootView, id);
      if (curPositionText == null) {
        break missingId;
      }

      id = R.id.tv_divider_line;
      TextView dividerLineText = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineText == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new DynamicLayoutDynamicVideoTimeViewBinding((ConstraintLayout) rootView,
          curPositionText, dividerLineText, totalDurationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
