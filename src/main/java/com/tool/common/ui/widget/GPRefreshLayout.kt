package com.tool.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 项目统一的下拉刷新控件，沿用 SmartRefreshLayout 的全部行为（默认头尾由 Application 统一设置）。
 */
class GPRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs)
