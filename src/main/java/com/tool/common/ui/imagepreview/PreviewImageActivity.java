/*
 * Hosts a horizontal pager of PreviewImagePreviewFragment pages, one per PreviewImage taken from
 * the launching Intent. onCreate calls readIntent, bindViews, setupListeners and setupPictures in
 * that order, because each step relies on fields the earlier ones set: the flags and list from
 * readIntent, then the pager, adapter and start index from bindViews. Page changes redraw the
 * "n/total" indicator. The download button posts an ImageSelectedEvent that only the page with the
 * matching position acts on. finish hands the current page index back to the caller as the
 * activity result.
 */
package com.tool.common.ui.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.ListUtils;
import com.norvozo.util_base_module.utils.SingleClickListener;
import com.tool.common.R;
import com.tool.common.base.BaseActivity;
import com.tool.common.base.BaseFragment;
import com.tool.common.base.BaseVpAdapter;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import event.ImageSelectedEvent;

public class PreviewImageActivity extends BaseActivity {

    private ViewPager2 viewPager;
    private TextView indicatorText;
    private ImageView backButton;
    private ArrayList<PreviewImage> pictures;
    private PreviewParams extraParams;
    private ImageView downloadButton;
    private BaseVpAdapter adapter;
    /**
     * Reused list of pages; setupPictures clears it before refilling so a second call cannot
     * duplicate pages.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private boolean enableIndicator;
    private boolean enableSaveImg;
    /**
     * Page shown first, taken from PreviewParams or 0; used both for the pager and for the first
     * indicator text.
     */
    private int initialIndex;
    private String nickName;

    /**
     * If ListUtils.size reports no pictures, the activity shows a toast and closes rather than
     * showing an empty pager. Each fragment gets its list index i so it can later compare it with
     * ImageSelectedEvent.currentSelectPos. nickName becomes the fragment title, and the source is
     * always SOURCE_COMMUNITY here.
     */
    private void setupPictures() {
        if (ListUtils.size(pictures) == 0) {
            ToastUtils.showToast("图片数据为空");
            finish();
            return;
        }
        fragments.clear();

        for (int i = 0; i < pictures.size(); i++) {
            PreviewImage picture = pictures.get(i);
            fragments.add(PreviewImagePreviewFragment.newInstance(picture, i, enableSaveImg, nickName, PreviewImagePreviewFragment.SOURCE_COMMUNITY));
        }
        adapter.setFragments(fragments);
        // Must run after setFragments so the index exists; false jumps straight to the page
        // without a scroll animation.
        viewPager.setCurrentItem(initialIndex, false);
    }

    private void setupListeners() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page callback only fires on later changes, so the label for the starting page is
        // drawn explicitly here.
        updateIndicator(initialIndex);
        downloadButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(@Nullable View v) {
                // Every registered page receives the event, but only the page whose stored
                // position equals pos saves the image. If ListUtils.getOrNull returns null,
                // nothing is posted.
                int pos = viewPager.getCurrentItem();
                PreviewImage model = ListUtils.getOrNull(pictures, pos);
                if (model == null) {
                    return;
                }
                EventBus.getDefault().post(new ImageSelectedEvent(pos, model.url, model.originUrl));
            }
        });
        backButton.setOnClickListener((new SingleClickListener() {
            @Override
            public void onSingleClick(@Nullable View v) {
                finish();
            }
        }));
    }

    /**
     * When extras are missing, pictures and extraParams come back null and both flags default to
     * false; setupPictures handles a null list through ListUtils.size.
     */
    private void readIntent() {
        pictures = (ArrayList<PreviewImage>) getIntent().getSerializableExtra(PreviewKeys.KEY_PICTURE_LIST);
        extraParams = (PreviewParams) getIntent().getSerializableExtra(PreviewKeys.KEY_EXTRA_PARAMS);
        enableIndicator = getIntent().getBooleanExtra(PreviewKeys.KEY_ENABLE_INDICATOR, false);
        enableSaveImg = getIntent().getBooleanExtra(PreviewKeys.KEY_ENABLE_SAVE_IMG, false);
        nickName = getIntent().getStringExtra(PreviewKeys.KEY_EXTRA_NICK_NAME);
    }

    private void bindViews() {
        indicatorText = findViewById(R.id.indicatorText);
        backButton = findViewById(R.id.iv_left);
        downloadButton = findViewById(R.id.iv_download_button);
        // These are only the starting states; updateIndicator may later hide or show the download
        // button per page, but only while the indicator is enabled.
        indicatorText.setVisibility(enableIndicator ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(enableSaveImg ? View.VISIBLE : View.GONE);

        viewPager = findViewById(R.id.vp_pictures);
        // Keeps one page on each side of the current one alive, so neighbouring fragments stay
        // registered for ImageSelectedEvent.
        viewPager.setOffscreenPageLimit(1);
        ViewUtils.ViewHelper.setScrollTouchSlop(viewPager);
        adapter = new BaseVpAdapter(this);
        viewPager.setAdapter(adapter);

        // Depends on readIntent having already run; with no params the preview opens on the first
        // page.
        initialIndex = (extraParams != null) ? extraParams.initialIndex : 0;
    }

    public static void start(Context context, Intent intent) {
        ActivityUtils.startActivityWithAnim(context, intent, 7);
    }

    /**
     * Example: position 2 of 10 formats as "3/10", and the white span covers only the first
     * character. Position 9 gives "10/10" with a span of length 2, because length is taken from
     * the 1-based page number. The download button is visible only when saving is enabled and the
     * page has a non-empty url, so a page with only a local path hides it.
     */
    private void updateIndicator(int position) {
        if (pictures == null) {
            return;
        }
        if (enableIndicator) {
            String indicatorFormat = "%d/%d";
            String content = String.format(Locale.getDefault(), indicatorFormat, position + 1, pictures.size());
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            int color = ContextCompat.getColor(this, R.color.color_FFFFFFFF);
            ForegroundColorSpan fcs = new ForegroundColorSpan(color);
            int length = String.valueOf(position + 1).length();
            ssb.setSpan(fcs, 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            indicatorText.setText(ssb);
            PreviewImage model = ListUtils.getOrNull(pictures, position);
            boolean showDownload = enableSaveImg && model != null && !TextUtils.isEmpty(model.url);
            downloadButton.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void finish() {
        // Every close goes through here, including the empty-list case in setupPictures. That
        // works because bindViews has already set viewPager by then. The caller receives the page
        // being shown under KEY_CURRENT_INDEX.
        Intent intent = new Intent();
        intent.putExtra(PreviewKeys.KEY_CURRENT_INDEX, viewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is set before setContentView and before any page's BigImageView starts
        // loading.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_FF000000)
                .init();
        setContentView(R.layout.common_activity_picture_preview_new);

        readIntent();
        bindViews();
        setupListeners();
        setupPictures();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image loads still pending when the screen is destroyed.
        BigImageViewer.imageLoader().cancelAll(); //释放资源
    }

}
