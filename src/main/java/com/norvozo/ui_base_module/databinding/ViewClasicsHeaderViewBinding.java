/*
 * Binds a layout whose root view is itself a ClassicsHeader from the smart refresh library. There
 * are no child views to look up, so bind only checks the root for null and casts it. inflate loads
 * the layout unattached and, when asked, adds it to the given parent before binding.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.ui_base_module.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.Objects;

public final class ViewClasicsHeaderViewBinding implements ViewBinding {
    @NonNull
    private final ClassicsHeader rootView;

    private ViewClasicsHeaderViewBinding(@NonNull ClassicsHeader rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ClassicsHeader getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClasicsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClasicsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; when attachToParent is true, the parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.view_clasics_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClasicsHeaderViewBinding bind(@NonNull View rootView) {
        // A null view throws with the message "rootView". The cast that follows throws
        // ClassCastException if the root is not a ClassicsHeader.
        Objects.requireNonNull(rootView, "rootView");

        return new ViewClasicsHeaderViewBinding((ClassicsHeader) rootView);
    }
}
