/*
 * Full-screen pager that previews a list of PreviewImage objects, showing one ImagePreviewFragment
 * per page with an optional "n/total" indicator, a per-page title and a download button. onCreate
 * reads the intent extras, then builds the views and adapter, then attaches listeners. The order
 * matters because each step uses fields set by the one before. Page changes refresh the indicator,
 * title and button. The button posts an ImageSelectedEvent, which the matching page fragment
 * answers by saving its image, and finish returns the current page index.
 */
package com.tool.common.ui.imagepreviewOld;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.norvozo.ui_base_module.R;
import com.norvozo.util_base_module.utils.ActivityUtils;
import com.norvozo.util_base_module.utils.ListUtils;
import com.norvozo.util_base_module.utils.SingleClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import event.ImageSelectedEvent;

@Deprecated
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Values for the source extra. readIntent falls back to SOURCE_OTHER when the extra is missing
     * or empty, and the value is passed through the adapter to every page.
     */
    public static final String SOURCE_SXH = "sxh";
    public static final String SOURCE_OTHER = "other";
    public static final String SOURCE_H5 = "h5";
    public static final String SOURCE_C2C = "chat_c2c";
    public static final String SOURCE_CHAT_GROUP = "chat_group";
    public static final String SOURCE_COMMUNITY = "community";

    private boolean enableIndicator;
    private boolean enableSaveImg;
    private ArrayList<PreviewImage> pictures;
    private ViewPager viewPager;
    private TextView indicatorText;
    private TextView titleText;
    private int currentIndex;
    private ImageView downloadButton;
    private PreviewExtraParams extraParams;
    private String source;

    @Override
    public void finish() {
        // Returns RESULT_OK with the page showing at close under KEY_CURRENT_INDEX, so the caller
        // can learn which image was last viewed.
        Intent intent = new Intent();
        intent.putExtra(PreviewKeys.KEY_CURRENT_INDEX, viewPager.getCurrentItem());
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Installs the Glide-backed loader globally before the layout and pages exist, since the
        // pages' BigImageView instances load through it; onDestroy cancels its pending requests.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));
        setContentView(R.layout.activity_picture_preview);
        readIntent();

        initViews();

        setupListeners();
    }

    private void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached after initViews already called setCurrentItem, so
        // onPageSelected does not fire for the starting page; this call fills the indicator for
        // it.
        updateIndicator(currentIndex);

        downloadButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(@Nullable View v) {
                // Sends the current page index and its URL. Every registered page fragment
                // receives the event, and only the one whose position matches saves; an index with
                // no item sends nothing.
                int adapterPosition = viewPager.getCurrentItem();
                PreviewImage item = ListUtils.getOrNull(pictures, adapterPosition);
                if (item == null) {
                    return;
                }

                EventBus.getDefault().post(
                        new ImageSelectedEvent(adapterPosition, item.url, item.url));
            }
        });

    }

    private void readIntent() {
        // A missing list leaves pictures null, which updateIndicator checks for; missing boolean
        // extras keep the indicator and save button hidden.
        pictures = (ArrayList<PreviewImage>) getIntent().getSerializableExtra(PreviewKeys.KEY_PICTURE_LIST);
        extraParams = (PreviewExtraParams) getIntent().getSerializableExtra(PreviewKeys.KEY_EXTRA_PARAMS);
        enableIndicator = getIntent().getBooleanExtra(PreviewKeys.KEY_ENABLE_INDICATOR, false);
        enableSaveImg = getIntent().getBooleanExtra(PreviewKeys.KEY_ENABLE_SAVE_IMG, false);
        source = getIntent().getStringExtra(PreviewKeys.KEY_SOURCE);
        if (TextUtils.isEmpty(source)) {
            source = SOURCE_OTHER;
        }
    }



    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        indicatorText = findViewById(R.id.indicatorText);
        downloadButton = findViewById(R.id.iv_download_button);

        indicatorText.setVisibility(enableIndicator ? View.VISIBLE : View.GONE);
        downloadButton.setVisibility(enableSaveImg ? View.VISIBLE : View.GONE);
        viewPager = findViewById(R.id.vp_pictures);
        viewPager.setAdapter(new ImagesPagerAdapter(getSupportFragmentManager(), pictures,source));

        // Without extra params the pager opens on the first page; the index is kept for the first
        // updateIndicator call in setupListeners.
        currentIndex = extraParams == null ? 0 : extraParams.initialIndex;
        viewPager.setCurrentItem(currentIndex);
    }


    @Deprecated
    public static void startForResult(Activity context, Intent intent) {
        ActivityUtils.startActivityWithAnim(context, intent, 7);
    }


    private void updateIndicator(int initialIndex) {
        // Nothing runs unless the list exists and the indicator is enabled, so the title and
        // per-page button visibility are refreshed only then. For index 2 of 10 the text is "3/10"
        // and the span covers the one character of "3"; for index 9 it is "10/10", with two
        // colored characters. The button shows only when saving is enabled and the page has a
        // non-empty URL; an out-of-range index hides it and leaves the title unchanged.
        if (pictures != null && enableIndicator) {
            String indicatorStr = String.format(Locale.getDefault(), "%d/%d", initialIndex + 1, pictures.size());
            SpannableStringBuilder builder = new SpannableStringBuilder(indicatorStr);
            int color = ContextCompat.getColor(this, R.color.color_FFE01616);
            builder.setSpan(new ForegroundColorSpan(color), 0, String.valueOf(initialIndex + 1).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            indicatorText.setText(builder);
            PreviewImage item = ListUtils.getOrNull(pictures, initialIndex);
            if (item != null) {
                titleText.setText(item.title);
                titleText.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
            }
            downloadButton.setVisibility(enableSaveImg && item != null && !TextUtils.isEmpty(item.url) ? View.VISIBLE : View.GONE);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        BigImageViewer.imageLoader().cancelAll();
    }


}
