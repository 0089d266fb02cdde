package com.tool.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.tool.common.R;

public class ColorUtils {

    /**
     * Int color parse.
     * <p>
     * 颜色值解析,为空或解析失败时默认白色
     *
     * @param colorStr       color str
     * @return color int
     */
    @ColorInt
    public static int parseColor(Context context, String colorStr) {
        return ColorUtils.parseColorWithDefault(context,colorStr, R.color.color_FFFFFFFF);
    }

    /**
     * Int color parse.
     * <p>
     * 颜色值解析,为空或解析失败时返回默认颜色
     *
     * @param defaultColorId 默认颜色资源id
     * @param colorStr       color str
     * @return color int
     */
    @ColorInt
    public static int parseColorWithDefault(Context context,String colorStr, int defaultColorId) {
        if (!TextUtils.isEmpty(colorStr)) {
            String color = colorStr;
            // A value without "#" gets one, so "FF0000" parses as "#FF0000". A "#" anywhere counts
            // as present.
            if (!colorStr.contains("#")) {
                color = "#" + colorStr;
            }
            try {
                return Color.parseColor(color);
            } catch (Exception e) {
                return ContextCompat.getColor(context, defaultColorId);
            }
        } else {
            return ContextCompat.getColor(context, defaultColorId);
        }
    }
}
