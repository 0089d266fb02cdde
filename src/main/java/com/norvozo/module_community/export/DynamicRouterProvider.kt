/*
 * Exposes the community module through an ARouter service. It forwards draft-count loading and
 * builds the community list fragment. It also shows an add dialog whose choice becomes an add
 * type, which is written into the jump parameter and passed to RouteManager before the dialog
 * closes.
 */
package com.norvozo.module_community.export

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.dialog.DynamicAddDialog
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.utils.DateUtils
import com.tool.common.base.BaseFragment
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.manager.RouteManager
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.util.optional.PairConsumer

@Route(path = "/dynamic_module/service")
class DynamicRouterProvider : DynamicRouterService {
    override fun init(context: Context?) {

    }

    override fun setActionCallback(numAction: PairConsumer<Int, Int>?) {
        // Loads the draft counts and hands them to the callback.
        DateUtils.loadDraftNum(numAction)
    }

    override fun jumpToDynamicAdd(
        mActivity: Activity,
        dynamicAddFrom: Int,
        isShowAddLive: Boolean,
        jumpToDynamicAddParam: JumpToDynamicAddParam?
    ) {
        // The third argument is true only when dynamicAddFrom is 4; inside apply, this is the
        // dialog, handed on so handleAddChoice can dismiss it after navigating.
        DynamicAddDialog(mActivity, isShowAddLive, dynamicAddFrom == 4).apply {
            setChoiceCallback { choice: Int? ->
                handleAddChoice(
                    jumpToDynamicAddParam,
                    dynamicAddFrom,
                    this,
                    choice
                )
            }
        }.run {
            show()
        }
    }

    override fun createFragment(bundle: Bundle): BaseFragment = CommunityListFragment.newInstance(bundle)

    private fun handleAddChoice(
        jumpToDynamicAddParam: JumpToDynamicAddParam?,
        dynamicAddFrom: Int,
        dialog: DynamicAddDialog,
        choice: Int?
    ) {
        // Choice 2 maps to add type 3 and choice 3 to 4; null or any other choice, such as 1,
        // keeps 2.
        var addFrom = 2
        when (choice) {
            2 -> addFrom = 3
            3 -> addFrom = 4
        }

        // A caller-supplied param is changed in place; a fresh one is created only when none was
        // given.
        val param = (jumpToDynamicAddParam ?: JumpToDynamicAddParam()).also {
            it.setAddType(addFrom)
        }

        RouteManager.navigate(
            dynamicAddFrom,
            param
        )

        dialog.dismiss()
    }


}
