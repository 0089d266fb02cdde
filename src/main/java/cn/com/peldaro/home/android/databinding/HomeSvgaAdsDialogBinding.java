/*
 * Binds the home_svga_ads_dialog layout: a frame container, a close image, an SVGA animation view
 * and a name label under a ConstraintLayout root. The inflate overloads build the tree and pass
 * its root to bind. bind casts the root, then resolves the four children in a fixed order and
 * builds the holder. The layout field and getRoot return the same ConstraintLayout object.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class HomeSvgaAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Refers to the same object as rootView, because both come from the root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SVGAImageView svgaView;

  /**
   * The parameter order differs from the lookup order in bind, so callers pass the arguments by
   * position in this list.
   */
  private HomeSvgaAdsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout layout,
      @NonNull FrameLayout frameContainer, @NonNull TextView nameText,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.layout = layout;
    this.frameContainer = frameContainer;
    this.nameText = nameText;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSvgaAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSvgaAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with false and adding by hand makes view the layout root whether or not it is
    // attached. root must be non-null when attachToRoot is true.
    View view = inflater.inflate(R.layout.home_svga_ads_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeSvgaAdsDialogBinding bind(@NonNull View rootView) {
    // Throws for the first required view that is missing from the layout.
    int id;
    missingId: {
      // The cast comes first, so a non-ConstraintLayout root throws ClassCastException before any
      // child lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The children are checked as frame_container, iv_close, svga_view, then tv_name. The first
      // null stops the block, so later IDs go unchecked and unreported.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new HomeSvgaAdsDialogBinding((ConstraintLayout) rootView, closeImage, layout,
          frameContainer, nameText, svgaView);
    }
    // id names the lookup that broke out of the block; for example, a missing svga_view is
    // reported even when tv_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
