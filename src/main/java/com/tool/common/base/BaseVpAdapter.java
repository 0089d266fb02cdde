/*
 * ViewPager2 adapter over a caller-filled list of BaseFragment instances, returning those same
 * instances as pages. Item ids come from each fragment's hashCode, and containsItem accepts the id
 * of any listed fragment. This lets the state adapter keep existing pages when the list changes.
 * None of the add, remove or set methods calls a notify method, so the pager sees list changes
 * only after the caller notifies the adapter.
 */
package com.tool.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvozo.util_base_module.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : ViewPager适配器
 * </pre>
 */
public class BaseVpAdapter extends FragmentStateAdapter {
    private final List<BaseFragment> fragments;

    public BaseVpAdapter(@NonNull Fragment fragment) {
        super(fragment);
        fragments = new ArrayList<>();
    }

    public BaseVpAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments = new ArrayList<>();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan of current ids; with three fragments it compares getItemId(0), (1) and (2)
        // before falling back to the default position range check.
        for (int i = 0; i < fragments.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return super.containsItem(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = ListUtils.getOrNull(fragments, position);
        if (fragment == null) {
            // A position outside the list yields an empty Fragment rather than an exception.
            return new Fragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = ListUtils.getOrNull(fragments, position);
        if (fragment != null) {
            // An instance keeps its hashCode id wherever it sits in the list; a position with no
            // fragment falls back to the position number.
            return fragment.hashCode();
        }
        return position;
    }


    public void addFragment(BaseFragment f) {
        if (fragments != null) {
            fragments.add(f);
        }
    }

    public void addFragments(List<BaseFragment> fragments) {
        // A null or empty argument is skipped through ListUtils.size.
        if (this.fragments != null && ListUtils.size(fragments) > 0) {
            this.fragments.addAll(fragments);
        }
    }

    @NonNull
    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public void removeFragment(BaseFragment fragment) {
        if (fragments != null) {
            fragments.remove(fragment);
        }
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The list is cleared first, so setFragments(null) leaves the adapter empty; the given
        // list's elements are copied in, not the list object.
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

}
