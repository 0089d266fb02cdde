/*
 * Wraps the inflated article-selector layout so callers reach its root FrameLayout and its one
 * TextView without looking them up. inflate creates the view tree and passes it to bind. bind
 * finds the TextView by id, fails at once if it is absent, and builds the binding from the two
 * views. getRoot returns that same root for use as the fragment's view.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

/**
 * View binding for R.layout.fragment_gp_media_article_selector (GPArticleSelectFragment).
 */
public final class FragmentGpMediaArticleSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnArticle;

    private FragmentGpMediaArticleSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView btnArticle) {
        this.rootView = rootView;
        this.btnArticle = btnArticle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGpMediaArticleSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root rather
        // than the parent, and bind needs that root; the view is added to the parent afterwards
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_gp_media_article_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGpMediaArticleSelectorBinding bind(@NonNull View rootView) {
        int id = R.id.btn_article;
        TextView btnArticle = ViewBindings.findChildViewById(rootView, id);
        if (btnArticle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout; any other root type fails this cast with a
        // ClassCastException.
        return new FragmentGpMediaArticleSelectorBinding((FrameLayout) rootView, btnArticle);
    }
}
