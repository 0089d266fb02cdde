/*
 * Wraps the homepage_community_data_item layout: a count label and a name label under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind, which finds both
 * labels by ID and returns the holder whose fields callers write into.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

public final class HomepageCommunityDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  private HomepageCommunityDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageCommunityDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageCommunityDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps view as the item's own root; parent only contributes layout parameters
    // and must be non-null if attachToParent is true.
    View view = inflater.inflate(R.layout.homepage_community_data_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomepageCommunityDataItemBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      id = R.id.tv_count;
      // The count label is checked before the name label, so if both are missing the message names
      // tv_count.
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The tv_name ID is also used by other layouts, but the search covers only this root's
      // descendants, so those other views never match here.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new HomepageCommunityDataItemBinding((LinearLayout) rootView, countText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
