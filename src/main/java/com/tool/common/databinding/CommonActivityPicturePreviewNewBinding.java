/*
 * Typed view holder for the common_activity_picture_preview_new layout, with a ViewPager2 of
 * pictures, an indicator text, a back image and a download image. inflate creates the layout and
 * always passes its root to bind. bind looks up the four children by id in the order written and
 * creates the holder only when all exist. Otherwise it raises a NullPointerException whose message
 * carries the first missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tool.common.R;

/**
 * View binding for R.layout.common_activity_picture_preview_new
 */
public final class CommonActivityPicturePreviewNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView indicatorText;

    @NonNull
    public final ImageView ivDownloadButton;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ViewPager2 vpPictures;

    /**
     * Private constructor reached only from bind once every lookup has succeeded, so all four
     * public fields are non-null.
     */
    private CommonActivityPicturePreviewNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView indicatorText, @NonNull ImageView ivDownloadButton,
            @NonNull ImageView ivLeft, @NonNull ViewPager2 vpPictures) {
        this.rootView = rootView;
        this.indicatorText = indicatorText;
        this.ivDownloadButton = ivDownloadButton;
        this.ivLeft = ivLeft;
        this.vpPictures = vpPictures;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonActivityPicturePreviewNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonActivityPicturePreviewNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach; when attachToParent is true the root is added to parent
        // afterwards, so bind still receives the inflated root itself.
        View root = inflater.inflate(R.layout.common_activity_picture_preview_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonActivityPicturePreviewNewBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before every lookup, a break from any step leaves it on the view
        // that was not found.
        missingId: {
            id = R.id.indicatorText;
            TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.iv_download_button;
            ImageView ivDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadButton == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.vp_pictures;
            // The pager is checked last, so a missing pager is reported only when the three
            // earlier views exist.
            ViewPager2 vpPictures = ViewBindings.findChildViewById(rootView, id);
            if (vpPictures == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; another root type
            // throws ClassCastException here.
            return new CommonActivityPicturePreviewNewBinding((ConstraintLayout) rootView,
                    indicatorText, ivDownloadButton, ivLeft, vpPictures);
        }
        // For example, if iv_left is absent, indicatorText and iv_download_button are found, id
        // stays R.id.iv_left, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
