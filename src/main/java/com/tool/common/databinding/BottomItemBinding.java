/*
 * Typed view holder for the bottom_item merge layout, whose children are placed straight into a
 * caller's container. inflate requires that container, inflates the merge content into it and
 * binds against the container itself. bind finds the icon, dot and name views by id and fails with
 * a NullPointerException naming the first missing id.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

import java.util.Objects;

/**
 * View binding for the merge layout R.layout.bottom_item
 */
public final class BottomItemBinding implements ViewBinding {
    /**
     * Holds whichever view was passed to bind; after inflate this is the parent container, since a
     * merge layout has no root of its own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDot;

    @NonNull
    public final TextView tvName;

    private BottomItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDot = tvDot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into an existing parent, so a null parent is
        // rejected with a NullPointerException before inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the parent, so the merged children become direct
        // children of parent.
        inflater.inflate(R.layout.bottom_item, parent);
        // Binding against the parent works because the merged children now live inside it.
        return bind(parent);
    }

    @NonNull
    public static BottomItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the missing view's id for the message
        // below.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_dot;
            TextView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new BottomItemBinding(rootView, ivIcon, tvDot, tvName);
        }
        // For example, if tv_dot is absent, iv_icon is found, id stays R.id.tv_dot, and its
        // resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
