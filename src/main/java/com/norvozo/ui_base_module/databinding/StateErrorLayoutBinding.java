/*
 * Binds the error-state layout to typed view references. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * one image view and two text views by id. A binding is built only when all three are found;
 * otherwise bind throws, naming the first id it could not find.
 */
package com.norvozo.ui_base_module.databinding;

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

import com.norvozo.ui_base_module.R;

public final class StateErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopView;

    @NonNull
    public final TextView tvEmptyRefresh;

    @NonNull
    public final TextView tvTip;

    private StateErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopView,
            @NonNull TextView tvEmptyRefresh, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivTopView = ivTopView;
        this.tvEmptyRefresh = tvEmptyRefresh;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the returned view is always the layout root
        // rather than the parent. When attachToParent is true, the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.state_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateErrorLayoutBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried, so after a break it names the view that was not found.
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path after
        // it.
        missingId: {
            id = R.id.iv_top_view;
            ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
            if (ivTopView == null) {
                break missingId;
            }

            id = R.id.tv_empty_refresh;
            TextView tvEmptyRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyRefresh == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new StateErrorLayoutBinding((ConstraintLayout) rootView, ivTopView,
                    tvEmptyRefresh, tvTip);
        }
        // Turns the numeric id into its resource name so the exception message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
