/*
 * Holds the inflated dialog_acquire_image view tree with its three text views as typed fields.
 * Both inflate overloads turn the layout into views and pass them to bind. bind looks up each
 * required id in order and either builds the holder or throws NullPointerException naming the
 * first id it could not find.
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
 * View binding for R.layout.dialog_acquire_image (AcquireImageDialog).
 */
public final class DialogAcquireImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTakePhoto;

    private DialogAcquireImageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
            @NonNull TextView tvCancel, @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCancel = tvCancel;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAcquireImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root gets no layout params from the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAcquireImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so the root gets layout params from parent
        // without being added to it. Adding waits for attachToParent.
        View root = inflater.inflate(R.layout.dialog_acquire_image, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAcquireImageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being looked up, so breaking out of this block leaves
        // the missing view's id in it.
        missingId: {
            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_take_photo;
            TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePhoto == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other kind of view fails this cast.
            return new DialogAcquireImageBinding((LinearLayout) rootView, tvAlbum, tvCancel, tvTakePhoto);
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
