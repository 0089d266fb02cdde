/*
 * Binds the checkin_item layout, a ConstraintLayout root with four required descendants. Those are
 * the RecyclerView check_in_recycler, a LinearLayout under the id llLimit, and the TextViews
 * tvCheckIn and tvCheckInNum. inflate inflates the layout, optionally attaches it, and delegates
 * to bind. bind resolves the ids in that order and builds the instance only when all four exist;
 * otherwise it throws NullPointerException with the failing id's name.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class CheckinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkInRecycler;

  /**
   * Comes from the id llLimit and is typed LinearLayout here; the field name does not match the
   * id.
   */
  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInNum;

  private CheckinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkInRecycler, @NonNull LinearLayout limitLayout,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCheckInNum) {
    this.rootView = rootView;
    this.checkInRecycler = checkInRecycler;
    this.limitLayout = limitLayout;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInNum = tvCheckInNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false, so the returned
    // view is the item; attaching happens below.
    View root = inflater.inflate(R.layout.checkin_item, parent, false);
    // Passing true with a null parent reaches addView on null, so attaching callers must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.check_in_recycler;
      RecyclerView checkInRecycler = ViewBindings.findChildViewById(rootView, id);
      if (checkInRecycler == null) {
        break missingId;
      }

      id = R.id.llLimit;
      // A view under llLimit that is not a LinearLayout throws ClassCastException at this
      // assignment rather than reaching the missing-id branch.
      LinearLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckInNum;
      // Last lookup, so when it fails every earlier view was present and the message names
      // tvCheckInNum.
      TextView tvCheckInNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInNum == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new CheckinItemBinding((ConstraintLayout) rootView, checkInRecycler, limitLayout,
          tvCheckIn, tvCheckInNum);
    }
    // Because each step assigns id before searching, the name resolved here is always that of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
