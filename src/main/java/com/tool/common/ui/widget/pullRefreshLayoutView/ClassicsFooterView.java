/*
 * A load-more footer for a PullRefreshLayout, placed with translationY to follow the bottom of the
 * scrolling target, which is a NestedScrollView or a RecyclerView. The constructor configures the
 * layout and inflates the views. It then posts setup that needs measured sizes and hooks scroll
 * listeners that keep the footer aligned. The pull callbacks show or stop the spinner and start
 * loading. finishWithNoMore turns loading off and shows the no-more text. animateHide moves the
 * pull offset into scroll and slides the footer back down, and its animator's end completes
 * loading and unlocks touch.
 */
package com.tool.common.ui.widget.pullRefreshLayoutView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.common.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;
import com.yan.pullrefreshlayout.ViscousInterpolator;

public class ClassicsFooterView extends FrameLayout implements PullRefreshLayout.OnPullListener {

    /**
     * Created lazily by initTranslationAnimator and used only by animateHide. It is cancelled and
     * cleared on detach.
     */
    private ObjectAnimator animator;
    private Context context;
    private PullRefreshLayout refreshLayout;
    public TextView loadingText;
    private ImageView loadingImage;
    protected SpinnerDrawable loadingDrawable;

    public ClassicsFooterView(Context context, PullRefreshLayout refreshLayout) {
        super(context);
        this.context = context;
        this.refreshLayout = refreshLayout;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setFooterFront(true);
        // Load-more starts on. finishWithNoMore turns it off and resetFooterPadding turns it back
        // on.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setFooterShowGravity(3);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        initViews();
        attachScrollListener();
    }

    private void initTranslationAnimator() {
        if (animator != null) return;
        // The 0 to 0 values are replaced with setFloatValues in animateHide before each start.
        animator = ObjectAnimator.ofFloat(this, "translationY", 0f, 0f);
        animator.setDuration(300);
        animator.setInterpolator(new ViscousInterpolator(8.0F));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                refreshLayout.loadMoreComplete();
                refreshLayout.setDispatchTouchAble(true);
                refreshLayout.cancelAllAnimation();
                loadingImage.setVisibility(GONE);
                if (loadingDrawable != null) {
                    loadingDrawable.stop();
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_view, this, true);
        loadingText = (TextView) findViewById(R.id.title);
        // Setting a click listener makes the text clickable, so taps on it are consumed instead of
        // reaching views beneath.
        loadingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loadingText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        loadingImage = (ImageView) findViewById(R.id.loading_view);
        loadingImage.animate().setInterpolator(new LinearInterpolator());
        loadingDrawable = new SpinnerDrawable();
        loadingDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_FF666666));
        loadingImage.setImageDrawable(loadingDrawable);

        refreshLayout.setAnimationMainInterpolator(new ViscousInterpolator());
        refreshLayout.setAnimationOverScrollInterpolator(new LinearInterpolator());
    }

    private void attachScrollListener() {
        // Posted so that it runs after layout. The trigger distance uses the text's measured
        // height, which is still zero during construction.
        post(new Runnable() {
            @Override
            public void run() {
                View targetView = refreshLayout.getTargetView();
                refreshLayout.setLoadTriggerDistance(loadingText.getHeight());
                // With clipping to padding off, the content draws into the bottom padding that
                // finishWithNoMore adds. The cast throws if the target is not a ViewGroup.
                targetView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                ((ViewGroup) targetView).setClipToPadding(false);
                if (targetView instanceof NestedScrollView) {
                    ((NestedScrollView) targetView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // While the layout is moving, onPullChange repositions the footer
                            // instead.
                            if (refreshLayout.isLayoutMoving()) return;
                            updateTranslationY();
                        }
                    });
                } else if (targetView instanceof RecyclerView) {
                    ((RecyclerView) targetView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (refreshLayout.isLayoutMoving()) return;
                            updateTranslationY();
                        }
                    });
                }
                updateTranslationY();
            }
        });
    }

    /**
     * NestedScrollView: translation = max(footer height, content height) - scrollY + moveDistance.
     * Example: footer 1000, content 2000, scrollY 1200, moveDistance -80 gives 720. RecyclerView:
     * footer height plus moveDistance, plus an offset when the last item is laid out during
     * loading or refreshing.
     */
    private void updateTranslationY() {
        View targetView = refreshLayout.getTargetView();
        if (targetView instanceof NestedScrollView) {
            NestedScrollView targetScrollView = (NestedScrollView) targetView;
            final int targetScrollViewHeight = Math.max(getHeight(), targetScrollView.getChildAt(0).getHeight());
            setTranslationY(targetScrollViewHeight - targetView.getScrollY() + refreshLayout.getMoveDistance());
        } else if (refreshLayout.getTargetView() instanceof RecyclerView) {
            float offset = 0;
            RecyclerView targetRecyclerView = (RecyclerView) targetView;
            RecyclerView.ViewHolder holder = targetRecyclerView.findViewHolderForAdapterPosition(targetRecyclerView.getLayoutManager().getItemCount() - 1);
            if (holder != null && (refreshLayout.isLoading() || refreshLayout.isRefreshing())) {
                // The last item's bottom minus the viewport height is negative for a short list
                // and lifts the footer to that item. Example: bottom 600, height 1000 gives -400.
                offset = holder.itemView.getBottom() - refreshLayout.getTargetView().getHeight();
            }
            setTranslationY(getHeight() + refreshLayout.getMoveDistance() + offset);
        }
    }

    @Override
    public void onPullFinish(boolean fromFresh) {
        if (refreshLayout.isLoadMoreEnable()) {
            loadingText.setText(context.getString(R.string.listview_loading));
        }
        loadingImage.setVisibility(GONE);
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    @Override
    public void onPullReset() {
        // After 250 ms, loading restarts only if nothing is loading, refreshing or moving.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout.isLoading() || refreshLayout.isRefreshing() || refreshLayout.isLayoutMoving()) {
                    return;
                }
                refreshLayout.autoLoading();
            }
        }, 250);
    }

    @Override
    public void onPullChange(float fraction) {
        onPullHolding();
        updateTranslationY();
        // Loading starts only once no drag is in progress, and only for a negative fraction while
        // load-more is on and the trigger is not being held.
        if (refreshLayout.isDragDown() || refreshLayout.isDragUp()) return;
        if (refreshLayout.isLoadMoreEnable() && !refreshLayout.isHoldingTrigger() && fraction < 0) {
            refreshLayout.autoLoading();
        }
    }

    @Override
    public void onPullHolding() {
        // Guarded so that the spinner start and text change happen once, on the change to visible.
        if (loadingImage.getVisibility() != VISIBLE && refreshLayout.isLoadMoreEnable()) {
            loadingImage.setVisibility(VISIBLE);
            if (loadingDrawable != null) {
                loadingDrawable.start();
            }
            loadingText.setText(context.getString(R.string.listview_loading));
        }
    }

    /**
     * Same as updateTranslationY, except that the RecyclerView branch ignores the last-item
     * offset.
     */
    public void syncTranslationY() {
        View targetView = refreshLayout.getTargetView();
        if (targetView instanceof NestedScrollView) {
            NestedScrollView targetScrollView = (NestedScrollView) targetView;
            final int targetScrollViewHeight = Math.max(getHeight(), targetScrollView.getChildAt(0).getHeight());
            setTranslationY(targetScrollViewHeight - targetView.getScrollY() + refreshLayout.getMoveDistance());
        } else if (refreshLayout.getTargetView() instanceof RecyclerView) {
            setTranslationY(getHeight() + refreshLayout.getMoveDistance());
        }
    }

    public void resetFooterPadding() {
        ((ViewGroup) refreshLayout.getTargetView()).setPadding(0, 0, 0, 0);
        refreshLayout.setLoadMoreEnable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingImage.setVisibility(GONE);
        loadingImage.clearAnimation();
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
        if (animator != null) {
            animator.cancel();
            // Cleared so the next animateHide builds a fresh animator through
            // initTranslationAnimator.
            animator = null;
        }
    }

    public void finishWithNoMore(boolean hideEmptyFooter) {
        // Acts only while load-more is on, so repeated calls do nothing.
        if (refreshLayout.isLoadMoreEnable()) {
            refreshLayout.setLoadMoreEnable(false);
            refreshLayout.setAutoLoadingEnable(false);
            loadingText.setText(context.getString(R.string.nomore_loading));
            loadingImage.setVisibility(GONE);
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            if (hideEmptyFooter) {
                ViewGroup targetView = (ViewGroup) refreshLayout.getTargetView();
                // Bottom padding equal to the text height keeps the no-more text inside the scroll
                // range.
                targetView.setPadding(0, 0, 0, loadingText.getHeight());
                if (refreshLayout.getMoveDistance() < 0) {
                    // Moves up to one text height of upward pull into scroll. Example: text 120
                    // and moveDistance -200 scroll by 120, leaving moveChildren(-80). With -50,
                    // the children return to 0.
                    int translation = Math.min(loadingText.getHeight(), -refreshLayout.getMoveDistance());
                    targetView.scrollBy(0, translation);
                    refreshLayout.moveChildren(translation + refreshLayout.getMoveDistance());
                    updateTranslationY();
                }
            }
            refreshLayout.loadMoreComplete();
        }
    }

    /**
     * With no upward pull, loading finishes at once. Otherwise touch is locked until the animator
     * ends.
     */
    public void animateHide() {
        int distance = refreshLayout.getMoveDistance();
        if (distance >= 0) {
            refreshLayout.loadMoreComplete();
            refreshLayout.setDispatchTouchAble(true);
            loadingImage.setVisibility(GONE);
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            return;
        }
        refreshLayout.setDispatchTouchAble(false);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.cancelAllAnimation();
                refreshLayout.moveChildren(0);
                // Scrolls by the pulled distance (distance -150 scrolls by 150) so the content
                // stays in place while the children reset to 0.
                refreshLayout.getTargetView().scrollBy(0, -distance);
                initTranslationAnimator();
                // Slides the footer from height + distance down to its resting height, where its
                // end listener finishes loading.
                animator.setFloatValues(getHeight() + distance, getHeight());
                animator.start();
            }
        }, 150);
    }
}
