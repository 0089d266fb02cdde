/*
 * Pager adapter that builds an ImagePreviewFragment for each PreviewImage, passing its index and
 * the activity's source string so each page can match the activity's save events.
 */
package com.tool.common.ui.imagepreviewOld;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvozo.util_base_module.utils.ListUtils;

import java.util.List;

public class ImagesPagerAdapter extends FragmentPagerAdapter {
    private List<PreviewImage> pictures;
    private String source;

    public ImagesPagerAdapter(@NonNull FragmentManager fm, @NonNull List<PreviewImage> list,@NonNull String source) {
        super(fm);
        this.pictures = list;
        this.source = source;
    }

    @Override
    public int getCount() {
        return ListUtils.size(pictures);
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return ImagePreviewFragment.newInstance(pictures.get(position), position,source);
    }
}
