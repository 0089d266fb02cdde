/*
 * Typed view holder for the activity_selector_support layout. The layout combines a ViewPager2
 * with a MagicIndicator, a SwipeRecyclerView, a fragment container and the bottom selection bar
 * with its count and complete texts. inflate builds the layout and hands its root to bind. bind
 * looks up nine children by id in the order written and builds the holder only when every one
 * exists. The first missing id stops the search and is reported by name in a NullPointerException.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.common.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for R.layout.activity_selector_support
 */
public final class ActivitySelectorSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout selectContainer;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Only bind calls this, after all nine lookups returned non-null views; the fields are final
     * and public, so callers read views directly.
     */
    private ActivitySelectorSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomContainer, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator,
            @NonNull SwipeRecyclerView recyclerView, @NonNull ConstraintLayout selectContainer,
            @NonNull TextView tvComplete, @NonNull TextView tvCount,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.recyclerView = recyclerView;
        this.selectContainer = selectContainer;
        this.tvComplete = tvComplete;
        this.tvCount = tvCount;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no parent-derived layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; attachment is done separately so the value passed to
        // bind is always the inflated root.
        View root = inflater.inflate(R.layout.activity_selector_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorSupportBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break from any step leaves id pointing at the
        // view that could not be found.
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            // MagicIndicator and SwipeRecyclerView come from libraries; the lookup result is
            // assigned without a check, so a view of a different class under these ids throws
            // ClassCastException.
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_container;
            ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectContainer == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            // The pager is looked up last, so it is reported only when every earlier view exists.
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here.
            return new ActivitySelectorSupportBinding((ConstraintLayout) rootView, bottomContainer,
                    fragmentContainer, ivBack, magicIndicator, recyclerView, selectContainer,
                    tvComplete, tvCount, viewPager2);
        }
        // For example, when tv_count is missing, the seven lookups before it succeed, id stays
        // R.id.tv_count, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
