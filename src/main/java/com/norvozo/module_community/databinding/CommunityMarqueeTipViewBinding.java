/*
 * Holds the close icon and marquee text of a tip bar, found once in bind. inflate builds the bar
 * and calls bind, which checks iv_close first and then tv_marquee. The first one missing ends the
 * lookup with a NullPointerException naming that id's resource. getRoot returns the bar's
 * LinearLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/** Binds the views of community_marquee_tip_view. */
public final class CommunityMarqueeTipViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMarquee;

  private CommunityMarqueeTipViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvMarquee) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMarqueeTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that add the bar themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMarqueeTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the parent's layout params; addView below attaches only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.community_marquee_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMarqueeTipViewBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the throw below can name the missing view.
    int id;
    // A labelled block: each break skips the return and goes to the throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs a LinearLayout root.
      return new CommunityMarqueeTipViewBinding((LinearLayout) rootView, ivClose, tvMarquee);
    }
    // For example, if tv_marquee is missing, the message names it, and the close icon found before
    // it is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
