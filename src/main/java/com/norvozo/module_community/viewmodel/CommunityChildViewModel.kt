/*
 * Builds the second-level tab list shown under one first-level community tab, saves the user's
 * channel choice, and creates the page fragment for each tab. refreshChannelTabs reads the saved
 * choice through loadCheckResult and merges it with the first-level tab's children. It then
 * replaces the shared channelTabList and runs the callback; saveChannelTabs writes a choice back.
 * The tabCode checks decide which children are kept, which fragment class createTabFragment builds
 * and which source number it passes. resolveTabs rebuilds channelTabList and the fragment list
 * from a new choice, reusing existing entries that have the same code.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.norvozo.module_community.fragment.ChannelManageDialogFragment
import com.norvozo.module_community.fragment.CommunityArticleFragment
import com.norvozo.module_community.fragment.CommunityDoingsFragment
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.util_base_module.utils.ListUtils
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseViewModel
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.UserManager
import com.tool.common.util.GsonUtils
import com.tool.common.util.optional.ValueConsumer
import check.ChannelCheckResult
import community.entity.ChannelItem
import tab.CommunityTabBean
import tab.FirstLevelTabBean

class CommunityChildViewModel(application: Application) : BaseViewModel(application) {


	/**
	 * 一级tab
	 */
	var firstLevelTabBean: FirstLevelTabBean? = null


	/**
	 * The synthetic "全站" entry that refreshChannelTabs always puts at index 0; saveChannelTabs
	 * drops its code "ALL_CHANNEL_CODE", so it is never stored.
	 */
	val CHANNEL_ALL: CommunityTabBean by lazy {
		CommunityTabBean().apply {
			this.pendingAll = true
			this.channelName = "全站"
			this.communityTag = "channel"
			this.channelCode = "ALL_CHANNEL_CODE"
		}
	}

	/**
	 * Unlike CHANNEL_ALL, it sets no channel code or tag, only the first-level name.
	 */
	val ALL: CommunityTabBean by lazy {
		CommunityTabBean().apply {
			this.pendingAll = true
			this.firstLevelName = "全站"
		}
	}


	/**
	 * The lazy delegate fetches the key from UserManager once, on first use, so later changes to
	 * that value are not seen by this view model; the default is an empty string.
	 */
	private val preChannelDataStore by lazy {
		PreferenceStore.stringStore(
			UserManager.getInstance().getValue("COMMUNITY_USER_MY_CHANEL"), ""
		)
	}
	/**
	 * refreshChannelTabs and resolveTabs replace its contents in place and never swap the
	 * reference, so holders of this list see the new tabs.
	 */
	val channelTabList: ArrayList<CommunityTabBean> by lazy {
		ArrayList<CommunityTabBean>()
	}

	fun refreshChannelTabs(runnable: Runnable) {
		// The local list shadows the property so the shared list changes only once, after the
		// whole merge is done.
		val channelTabList = ArrayList<CommunityTabBean>()
		loadCheckResult { checkResult ->
			// The saved choice is the channel tab's: other first-level tabs neither read nor rewrite it.
			if (isChannelTab && checkResult?.checked == true) {
				// On the channel tab with a saved choice, level-1 children come first and are
				// always shown, whatever was saved.
				val directorTab =
					firstLevelTabBean?.children?.filter {  it.level == 1 }
				val directorLevel2_2 = ArrayList<CommunityTabBean>()
				directorTab?.let {
					directorLevel2_2.addAll(it)
				}
				channelTabList.addAll(directorLevel2_2)

				val firstLevelTabBeanList = firstLevelTabBean?.children
				val firstSize = ListUtils.size(firstLevelTabBeanList)
				//拥有二级 的板块
				if (firstSize > 0) {
					//保存的数据 是否存在差异
					val preList = checkResult.channelList
					// Set only when a saved entry no longer matches a child: empty code or name,
					// or a code missing from the children. Example: saved [A, X] with X gone, so X
					// is skipped and the list is saved again.
					var isChanged = false
					//东拼西凑  看最终是否和 保存一致
					preList.forEach { chanel ->
						val firstRecommendBean = firstLevelTabBeanList?.find {
							//本地模块 存在这个code 是对应的，两边对应上
							TextUtils.equals(
								it.channelCode,
								chanel.code
							)
						}

						if (TextUtils.isEmpty(chanel.code) or TextUtils.isEmpty(chanel.name) or (firstRecommendBean == null)) {
							isChanged = true
						} else {
							// A saved entry without a level takes the level of the matching child;
							// this changes only the parsed object until the list is saved again.
							if (chanel.level == null) {
								//将从上到下对应
								chanel.level = firstRecommendBean?.level
							}

							// Level-1 entries were added above, so they are skipped here; the code
							// lookup keeps each channel from being added twice.
							if ((chanel.level != 1)) {
								//已经存储了的栏目
								val find1 = channelTabList.find {
									it.channelCode ==
											chanel.code
								}
								//将没存储的栏目 通过对应关系 存储下去
								if (find1 == null) {
									channelTabList.add(channelBeanToTab(chanel))
								}
							}
						}
					}
					//保存的数据 和 当前板块比较 有区别
					if (isChanged) {
						//存储下去
						val channelList = ArrayList<ChannelItem>()
						// The saved list keeps only code, name and level, with level-1 children
						// included; icon and sort are not stored.
						channelTabList.forEach {
							val wrapChanelList = ArrayList<ChannelItem>()
							val wrapEntity = ChannelItem()
							wrapEntity.code = it.channelCode                            //code
							wrapEntity.name = it.channelName                            //name
							wrapEntity.level = it.level                            //level
							wrapChanelList.add(wrapEntity)
							channelList.addAll(wrapChanelList)
						}
						saveChannelTabs(channelList)
					}
				}
			} else {
				//取当前一级tab下的板块
				val filteredTabs = getFilteredTabs()?.filter {
					if (TextUtils.equals(
							it.defaultAdd,
							"1"
						)
					)    //如果是1默认添加
						true
					else
						it.level == 1
				}
				filteredTabs?.let { channelTabList.addAll(it) }
			}
			// Added after the merge so "全站" stays first and never enters the compare-and-save
			// loop.
			channelTabList.add(0, CHANNEL_ALL)
			this@CommunityChildViewModel.channelTabList.clear()
			this@CommunityChildViewModel.channelTabList.addAll(
				channelTabList
			)
			// loadCheckResult calls accept directly, so this runs before refreshChannelTabs
			// returns.
			runnable.run()
		}
	}
	fun showChannelManageDialog(manager: FragmentManager){
		val bundle = Bundle()
		// The dialog gets the current channelTabList, which after a refresh has CHANNEL_ALL at its
		// head.
		bundle.putSerializable(
			"CHANNEL_TAB_LIST", channelTabList
		)
		ChannelManageDialogFragment.newInstance(bundle).showNow(manager, "ChannelManageDialogFragment")
	}

	/**
	 * 读取保存的 板块数据
	 * @param checkResult ValueConsumer<ChannelCheckResult?>
	 */
	fun loadCheckResult(checkResult: ValueConsumer<ChannelCheckResult?>) {
		// The store value is parsed again on every call; refreshChannelTabs treats a null result
		// or checked not true as "no saved choice".
		checkResult.accept(
			GsonUtils.fromJson(
				preChannelDataStore.value,
				ChannelCheckResult::class.java
			)
		)
	}

	/**
	 * 保存选中的板块数据（不含全站）
	 * @param allSelectList List<ChannelItem>
	 */
	fun saveChannelTabs(allSelectList: List<ChannelItem>) {
		val channelList = ArrayList<ChannelItem>()
		allSelectList.forEach {
			if (!TextUtils.equals(
					it.code,
					"ALL_CHANNEL_CODE"
				)
			) {
				channelList.add(it)
			}
		}
		// checked is always true when saving, which makes the next refresh take the saved-choice
		// path.
		val checkResult = ChannelCheckResult(
			true, channelList
		)
		preChannelDataStore.value = GsonUtils.toJson(checkResult)
	}


	val isTabCodeSux: Boolean
		get() = TextUtils.equals(
			firstLevelTabBean?.tabCode,
			"TC006"
		)


	val isDoingsTab: Boolean
		get() = TextUtils.equals(
			firstLevelTabBean?.tabCode,
			"TC004"
		)

	fun channelBeanToTab(channelBean: ChannelItem): CommunityTabBean {
		val tab = CommunityTabBean()
		tab.channelCode = channelBean.code
		tab.channelName = channelBean.name
		tab.level = channelBean.level
		tab.communityTag = "channel"
		tab.icon = channelBean.icon
		tab.sort = channelBean.sort
		return tab
	}

	fun tabToChannelBean(tabBean: CommunityTabBean): ChannelItem {
		val channelBean = ChannelItem()
		channelBean.code = tabBean.channelCode
		channelBean.name = tabBean.channelName
		channelBean.level = tabBean.level
		channelBean.icon = tabBean.icon
		channelBean.sort = tabBean.sort
		return channelBean
	}

	/**
	 * The channel tab keeps tag "channel", the doings tab keeps "activity", other tabs keep all
	 * children; the result is null when there is no first-level tab or it has no children.
	 */
	fun getFilteredTabs(): List<CommunityTabBean>? {
		return firstLevelTabBean?.children?.filter {
			//community_tag 为 channel 就是频道，等于 activity 是活动
			if (isChannelTab) {
				TextUtils.equals(
					it.communityTag,
					"channel"
				)
			} else if (isDoingsTab) {
				TextUtils.equals(
					it.communityTag,
					"activity"
				)
			} else {
				true
			}
		}
	}

	val isChannelTab: Boolean
		get() = TextUtils.equals(
			firstLevelTabBean?.tabCode,
			"TC001"
		)

	val isArticleTab: Boolean
		get() = TextUtils.equals(
			firstLevelTabBean?.tabCode,
			"TC005"
		)


	/**
	 * Passed as FROM_SOURCE: TC002 gives 10, TC003 gives 11, TC004 gives 12, and any other code,
	 * null included, gives 1.
	 */
	val fromSource: Int
		get() {
			return if (TextUtils.equals(
					firstLevelTabBean?.tabCode,
					"TC002"
				)
			) {
				10
			} else if (TextUtils.equals(
					firstLevelTabBean?.tabCode,
					"TC003"
				)
			) {
				11
			} else if (TextUtils.equals(
					firstLevelTabBean?.tabCode,
					"TC004"
				)
			) {
				12
			} else {
				1
			}
		}

	/**
	 * Tabs tagged channel or activity show channelName, so CHANNEL_ALL shows "全站"; any other tag
	 * falls back to firstLevelName, as for ALL.
	 */
	fun getTabValue(tabBean: CommunityTabBean?): String? {
		return when {
			TextUtils.equals(
				tabBean?.communityTag,
				"channel"
			) -> {
				tabBean?.channelName
			}
			TextUtils.equals(
				tabBean?.communityTag,
				"activity"
			) -> {
				tabBean?.channelName
			}
			else -> {
				tabBean?.firstLevelName
			}
		}
	}

	/**
	 * 生成的 是二级Tab
	 * @param tabBean CommunityTabBean
	 * @return BaseFragment
	 */
	fun createTabFragment(tabBean: CommunityTabBean): BaseFragment {
		val bundle = Bundle()
		bundle.putInt(
			"FROM_SOURCE", fromSource
		)
		bundle.putSerializable(
			"FIRST_LEVEL_TAB_BEAN", firstLevelTabBean
		)
		bundle.putSerializable(
			"SECOND_LEVEL_TAB_BEAN", tabBean
		)
		// Set only on the channel tab; resolveTabs matches fragments to reuse by this argument, so
		// on other tabs it always creates new ones.
		if (isChannelTab) {
			bundle.putString(
				"CHANNEL_CODE", tabBean.channelCode
			)
		}
		// The doings check comes before the article check; a tab that is neither gets a
		// CommunityListFragment.
		return if (isDoingsTab) CommunityDoingsFragment.newInstance(bundle) else if (isArticleTab) CommunityArticleFragment.newInstance(
			bundle
		) else CommunityListFragment.newInstance(bundle)
	}

	fun resolveTabs(
		allSelectList: List<ChannelItem>,
		pageFragments: List<BaseFragment>,
		handleFinishAction: ValueConsumer<ArrayList<BaseFragment>>
	) {
		val tabs = ArrayList<CommunityTabBean>()
		val fragments = ArrayList<BaseFragment>()
		// The order of allSelectList sets the order of both output lists, so tab i and fragment i
		// belong together.
		allSelectList.forEach { channelBean ->
			//优先复用已有的板块
			val communityTabBean =
				channelTabList.find { TextUtils.equals(channelBean.code, it.channelCode) }
			if (communityTabBean != null) {
				tabs.add(communityTabBean)
			} else {
				tabs.add(channelBeanToTab(channelBean))
			}
			//优先复用已有的 fragment
			val fragment = pageFragments.find {
				TextUtils.equals(
					channelBean.code,
					it.arguments?.getString("CHANNEL_CODE")
				)
			}
			if (fragment != null) {
				fragments.add(fragment)
			} else {
				// A new fragment is built from a fresh tab made from the ChannelItem, not from the
				// reused tab found above.
				fragments.add(createTabFragment(channelBeanToTab(channelBean)))
			}
		}
		// Unlike refreshChannelTabs, this does not add CHANNEL_ALL; it is present only if
		// allSelectList carries it.
		this.channelTabList.clear()
		this.channelTabList.addAll(tabs)
		handleFinishAction.accept(fragments)

	}




}
