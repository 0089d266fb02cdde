/*
 * Binds the checkin_calendar_item layout, a ConstraintLayout root with four required descendants.
 * Those are the RecyclerView calendar_recycler, a RelativeLayout under the id llLimit, and the
 * TextViews tvContent and tvSubmit. inflate inflates the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the four ids in that order and constructs the
 * instance only when all are present. A missing id or a wrong view type stops construction with an
 * exception.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class CheckinCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calendarRecycler;

  /**
   * Bound from the id llLimit; the field name does not follow the id, so search by the id when
   * editing the XML.
   */
  @NonNull
  public final RelativeLayout limitLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  private CheckinCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calendarRecycler, @NonNull RelativeLayout limitLayout,
      @NonNull TextView tvContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.calendarRecycler = calendarRecycler;
    this.limitLayout = limitLayout;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item itself with layout params from parent; addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.checkin_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinCalendarItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.calendar_recycler;
      // Only descendants of rootView are searched; the root's own id is never matched.
      RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.llLimit;
      // The generic lookup casts at this assignment, so if the view under llLimit is not a
      // RelativeLayout this throws ClassCastException instead of taking the missing-id path.
      RelativeLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root is cast unchecked and must
      // be a ConstraintLayout.
      return new CheckinCalendarItemBinding((ConstraintLayout) rootView, calendarRecycler,
          limitLayout, tvContent, tvSubmit);
    }
    // id holds the id of the lookup that failed; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
