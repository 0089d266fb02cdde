/*
 * Holds the inflated dialog_confirm_not_title view tree: a divider, cancel and confirm texts and a
 * content text, each as a typed field. inflate turns the layout into views and passes them to
 * bind. bind checks the four ids in order and either builds the holder or throws
 * NullPointerException naming the first id that was missing.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

/**
 * View binding for R.layout.dialog_confirm_not_title (ConfirmNotTitleDialog).
 */
public final class DialogConfirmNotTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * divider is typed as a plain View, so any kind of view with that id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    private DialogConfirmNotTitleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmNotTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root gets no layout params from the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmNotTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed but not attached to, so the root takes its layout params from parent.
        // It is added afterwards only if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_confirm_not_title, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmNotTitleBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break leaves the missing view's id for the
        // message below. The first missing id wins: if divider is missing, the later ids are never
        // checked.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other kind of view fails this cast.
            return new DialogConfirmNotTitleBinding((LinearLayout) rootView, divider, tvCancel,
                    tvConfirm, tvContent);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
