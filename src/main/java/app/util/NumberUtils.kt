package app.util

import com.norvozo.util_base_module.utils.ScreenUtils

/**
 * 单位转换
 */
fun Number.toPx(): Int = ScreenUtils.dp2px(this.toFloat())

/**
 * 单位转换
 */
fun Number.toDpInt(): Int = ScreenUtils.px2dp(this.toFloat())

/**
 * 单位转换
 */
fun Number.toSpInt(): Int = ScreenUtils.px2sp(this.toFloat())

/**
 * 缩放dp
 */
fun Number.toIntSize() = ScreenUtils.scaleSize(this.toFloat())
