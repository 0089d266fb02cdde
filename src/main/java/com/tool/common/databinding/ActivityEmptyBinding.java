/*
 * Typed view holder for the activity_empty layout. inflate builds the layout and passes its root
 * to bind. bind looks up six child views by id in a fixed order and returns a holder only when all
 * of them exist. Otherwise it throws a NullPointerException naming the first missing id. The root
 * is cast to ConstraintLayout, so bind needs a view of that type.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

/**
 * View binding for R.layout.activity_empty
 */
public final class ActivityEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View hLine;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNotFound;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after every child lookup has succeeded, so none of the fields is
     * ever null.
     */
    private ActivityEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
            @NonNull ImageView ivBack, @NonNull ImageView ivNotFound,
            @NonNull TextView tvContent, @NonNull TextView tvGuide, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.hLine = hLine;
        this.ivBack = ivBack;
        this.ivNotFound = ivNotFound;
        this.tvContent = tvContent;
        this.tvGuide = tvGuide;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when asked, the root is added by hand afterwards, so
        // bind always receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores its id before the lookup, so any break leaves id on the
        // view that was missing, and the code after the block reports it.
        missingId: {
            id = R.id.h_line;
            View hLine = ViewBindings.findChildViewById(rootView, id);
            if (hLine == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_not_found;
            ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
            if (ivNotFound == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the layout root is not a ConstraintLayout, this cast throws ClassCastException
            // instead of the missing-view error.
            return new ActivityEmptyBinding((ConstraintLayout) rootView, hLine, ivBack, ivNotFound,
                    tvContent, tvGuide, tvTitle);
        }
        // For example, if tv_guide is absent, lookups for h_line through tv_content succeed, id
        // stays R.id.tv_guide, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
