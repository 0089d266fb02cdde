package com.norvozo.util_base_module.utils

import android.content.res.Resources

/**
 * Screen size and unit conversions from the display metrics; results are rounded to whole pixels.
 */
object ScreenUtils {

    /** Width, in dp, of the design that scaleSize scales from. */
    private const val DESIGN_WIDTH_DP = 375f

    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun px2dp(px: Float): Int = (px / metrics.density + 0.5f).toInt()

    @JvmStatic
    fun pxToDp(px: Int): Int = px2dp(px.toFloat())

    @JvmStatic
    fun px2sp(px: Float): Int = (px / metrics.scaledDensity + 0.5f).toInt()

    /** Text size in px for sp. */
    @JvmStatic
    fun sp(sp: Float): Float = sp * metrics.scaledDensity

    /** A dp value of the 375dp-wide design, in px of this screen's width. */
    @JvmStatic
    fun scaleSize(dp: Float): Int = (dp * getScreenWidth() / DESIGN_WIDTH_DP + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels
}
