/*
 * Binds a layout whose root view is itself a ClassicsFooter from the smart refresh library. With
 * no child views to find, bind only null-checks the root and casts it. inflate loads the layout
 * without attaching it and adds it to the parent itself only when attachToParent is true.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.ui_base_module.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.Objects;

public final class ViewClassicsFooterViewBinding implements ViewBinding {
    @NonNull
    private final ClassicsFooter rootView;

    private ViewClassicsFooterViewBinding(@NonNull ClassicsFooter rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ClassicsFooter getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClassicsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClassicsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; adding it by hand requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_classics_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClassicsFooterViewBinding bind(@NonNull View rootView) {
        // A null view throws with the message "rootView". A root of any other type fails the cast
        // with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new ViewClassicsFooterViewBinding((ClassicsFooter) rootView);
    }
}
