package com.tool.common.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tool.common.R
import com.tool.common.entity.param.JumpToDynamicAddParam
import com.tool.common.routerservice.DynamicRouterService

/**
 * The floating "post" button of the community lists: a tap opens the community module's add
 * dialog with the param the host supplies (e.g. the topic of a topic page).
 */
class DynamicAddButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var jumpParamSupplier: (() -> JumpToDynamicAddParam?)? = null
    var dynamicAddFrom = 1

    init {
        if (drawable == null) setImageResource(R.drawable.community_add_button)
        setOnClickListener {
            val activity = findActivity(context) ?: return@setOnClickListener
            DynamicRouterService.getService()
                ?.jumpToDynamicAdd(activity, dynamicAddFrom, false, jumpParamSupplier?.invoke())
        }
    }

    fun setJumpParamSupplier(supplier: () -> JumpToDynamicAddParam?) {
        jumpParamSupplier = supplier
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
