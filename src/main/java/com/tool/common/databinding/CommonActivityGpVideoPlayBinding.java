/*
 * Typed view holder for the common_activity_gp_video_play layout: a CommonTitleView above a
 * FrameLayout container. inflate creates the layout and passes its root to bind. bind finds both
 * children by id and builds the holder only when both exist, or throws a NullPointerException
 * naming the missing one.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.tool.common.ui.widget.CommonTitleView;

/**
 * View binding for R.layout.common_activity_gp_video_play
 */
public final class CommonActivityGpVideoPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleView commonTitleView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Private; bind is the only caller, and it passes views already known to be non-null.
     */
    private CommonActivityGpVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonTitleView commonTitleView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.commonTitleView = commonTitleView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and its layout params unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation and done by hand afterwards, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.common_activity_gp_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityGpVideoPlayBinding bind(@NonNull View rootView) {
        int id;
        // The title view is looked up first, so when both are absent only commonTitleView is
        // reported.
        missingId: {
            id = R.id.commonTitleView;
            // CommonTitleView is a custom class; a view of another class with this id makes the
            // assignment throw ClassCastException.
            CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new CommonActivityGpVideoPlayBinding((ConstraintLayout) rootView, commonTitleView,
                    flContainer);
        }
        // For example, with fl_container missing, id remains R.id.fl_container and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
