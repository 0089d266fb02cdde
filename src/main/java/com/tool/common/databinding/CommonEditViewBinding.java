/*
 * Binds the text field and the clear icon of the merge layout common_edit_view to typed fields. A
 * merge layout has no root of its own, so inflate adds its children straight into the given parent
 * and binds that parent as the root. bind throws NullPointerException naming the first id it
 * cannot find.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

import java.util.Objects;

/**
 * View binding for the merge layout R.layout.common_edit_view (CommonEditView).
 */
public final class CommonEditViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClear;

    private CommonEditViewBinding(@NonNull View rootView, @NonNull EditText etInput,
            @NonNull ImageView ivClear) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClear = ivClear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // A merge layout can only be inflated into a root it attaches to, so this two-argument
        // form attaches its children to parent.
        inflater.inflate(R.layout.common_edit_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonEditViewBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the error message names the view that was
        // missing.
        int id = R.id.et_input;
        EditText etInput = ViewBindings.findChildViewById(rootView, id);
        if (etInput != null) {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                return new CommonEditViewBinding(rootView, etInput, ivClear);
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
