/*
 * Typed view holder for the activity_scanner layout, covering the flash button, title bar texts,
 * camera SurfaceView and ViewfinderView. Calling inflate creates the layout and always passes its
 * root to bind. bind checks seven child views by id in the order written and builds the holder
 * only when all are found. A missing view ends the lookup, and its id is turned into a resource
 * name for the NullPointerException message.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.tool.common.zxing.ViewfinderView;

/**
 * View binding for R.layout.activity_scanner
 */
public final class ActivityScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnFlash;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final SurfaceView scannerView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ViewfinderView viewfinderContent;

    /**
     * Private and called only from bind with views already checked for null, which is why every
     * field can be non-null.
     */
    private ActivityScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFlash,
            @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull SurfaceView scannerView,
            @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv,
            @NonNull ViewfinderView viewfinderContent) {
        this.rootView = rootView;
        this.btnFlash = btnFlash;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
        this.scannerView = scannerView;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
        this.viewfinderContent = viewfinderContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout parameters are not resolved against a container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root manually keeps the returned root equal
        // to the layout's root, which bind needs for the cast below.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so after a break id still holds the first
        // missing view's id.
        missingId: {
            id = R.id.btn_flash;
            ImageButton btnFlash = ViewBindings.findChildViewById(rootView, id);
            if (btnFlash == null) {
                break missingId;
            }

            id = R.id.left_tv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.scanner_view;
            SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.viewfinder_content;
            // ViewfinderView is a custom type; the lookup result is assigned directly, so a view
            // of another class under this id fails with ClassCastException rather than the
            // missing-view error.
            ViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderContent == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, matching the layout's top element, or this
            // cast fails.
            return new ActivityScannerBinding((RelativeLayout) rootView, btnFlash, leftTv, rightTv,
                    scannerView, titleLayout, titleTv, viewfinderContent);
        }
        // For example, with scanner_view missing, the first three lookups pass, id remains
        // R.id.scanner_view, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
