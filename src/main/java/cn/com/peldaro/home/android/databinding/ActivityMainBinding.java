/*
 * Binds the main screen layout, activity_main, into typed fields: the container that tab pages are
 * placed in, the bottom bar, and its community, hall, mine and message items. inflate builds the
 * tree and passes it to bind, which finds all six children in a fixed order. bind returns a
 * binding only when every view exists; otherwise it throws with the resource name of the first one
 * missing.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.tool.common.ui.base.bottom.BottomBar;
import com.tool.common.ui.base.bottom.BottomItemView;

/**
 * Binds R.layout.activity_main: the tab container and the bottom bar with its four items.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * The FrameLayout that tab pages are shown in.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The four bottom-bar items are separate fields, so callers reach each tab's item directly
   * rather than through bottomBar.
   */
  @NonNull
  public final BottomItemView itemCommunity;

  @NonNull
  public final BottomItemView itemHall;

  @NonNull
  public final BottomItemView itemMine;

  @NonNull
  public final BottomItemView itemMsg;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private ActivityMainBinding(@NonNull LinearLayout root, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout flContainer, @NonNull BottomItemView itemCommunity,
      @NonNull BottomItemView itemHall, @NonNull BottomItemView itemMine,
      @NonNull BottomItemView itemMsg) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.flContainer = flContainer;
    this.itemCommunity = itemCommunity;
    this.itemHall = itemHall;
    this.itemMine = itemMine;
    this.itemMsg = itemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break leaves id pointing at the first missing
    // view, checked in the order bottom bar, container, community, hall, mine, message.
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.item_community;
      BottomItemView itemCommunity = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunity == null) {
        break missingId;
      }

      id = R.id.item_hall;
      BottomItemView itemHall = ViewBindings.findChildViewById(rootView, id);
      if (itemHall == null) {
        break missingId;
      }

      id = R.id.item_mine;
      BottomItemView itemMine = ViewBindings.findChildViewById(rootView, id);
      if (itemMine == null) {
        break missingId;
      }

      id = R.id.item_msg;
      BottomItemView itemMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomBar, flContainer,
          itemCommunity, itemHall, itemMine, itemMsg);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
