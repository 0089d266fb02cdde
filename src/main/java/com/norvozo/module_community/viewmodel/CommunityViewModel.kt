/*
 * Supplies the community screen with its first-level tabs and helpers to locate them.
 * getCommunityTabs reads the tab list from the launch model held by LaunchManager and trims each
 * tab's items according to its tab code. getTabIndex maps a tab code to a fixed number, and
 * findTabPosition finds which fragment carries a given tab in its arguments.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.response.DynamicDoingsData
import com.tool.common.manager.LaunchManager
import tab.CommunityTabBean
import tab.FirstLevelTabBean

class CommunityViewModel(application: Application) : BaseViewModel(application) {
    var mDynamicDoingsData: DynamicDoingsData? = null

    /**
     * Matches the tab code exactly against fixed strings; for example TC005 yields 12, and a null
     * or unlisted code falls through to 99.
     */
    fun getTabIndex(tabBean: FirstLevelTabBean): Int {
        return if (TextUtils.equals(tabBean.tabCode, "TC001")) {
            1
        } else if (TextUtils.equals(tabBean.tabCode, "TC002")) {
            2
        } else if (TextUtils.equals(tabBean.tabCode, "TC003")) {
            3
        } else if (TextUtils.equals(tabBean.tabCode, "TC004")) {
            4
        } else if (TextUtils.equals(tabBean.tabCode, "TC005")) {
            12
        } else {
            99
        }
    }
    /**
     * 根据tabCode获取指定标题页的index
     */
    fun findTabPosition(fragmentList: List<BaseFragment>?, tabCode: String?): Int {
        // Returns -1 early when the code is empty or ListUtils reports no fragments; the !! below
        // relies on this check having passed.
        if (TextUtils.isEmpty(tabCode) || ListUtils.size(fragmentList) == 0) return -1
        fragmentList!!.forEach {
            // Each fragment's tab is read from its serializable argument under this key; a
            // fragment without it gives null and never matches a non-empty code.
            val tabBean: FirstLevelTabBean? =
                it.arguments?.getSerializable("dynamic_tab_first_level_bean") as? FirstLevelTabBean
            if (tabBean?.tabCode == tabCode) {
                // The first fragment whose tab code matches decides the result.
                return fragmentList.indexOf(it)
            }
        }
        return -1
    }

    fun isTabEnabled():Boolean=true
    /**
     * 社区标题页数据
     */
    fun getCommunityTabs(): List<FirstLevelTabBean>? {
        var datas : ArrayList<FirstLevelTabBean>? = null
        // datas stays null when the launch model or its tab list is null, so callers get null in
        // that case, while an empty tab list yields an empty list.
        LaunchManager.instance.getLaunchModel()?.community_tab_list?.let {tabList->
            datas = ArrayList()
            tabList.forEach {
                val list =ArrayList<FirstLevelTabBean>()
                // TC004 keeps only items of type activity and is dropped when none remain; the
                // filtered list is assigned back onto the launch model's own bean.
                if (TextUtils.equals(it.tabCode,"TC004")) {
                    if(ListUtils.size(it.items)>0){
                        it.items = it.items?.let {
                            it.filter { TextUtils.equals(it.type,"activity") } as ArrayList<CommunityTabBean>
                        }
                    }
                    if(ListUtils.size(it.items)>0) list.add(it)

                } else if (TextUtils.equals(it.tabCode,"TC001")) {
                    // TC001 keeps only channel items but is added even when the filter leaves
                    // nothing.
                    if(ListUtils.size(it.items)>0){
                        it.items = it.items?.let {
                            it.filter { TextUtils.equals(it.type,"channel") } as ArrayList<CommunityTabBean>
                        }
                    }
                    list.add(it)
                } else {
                    // Every other tab is kept with its items cleared.
                    it.items = null
                    list.add(it)
                }
                datas!!.addAll(list)
            }



        }
        return datas
    }
}
