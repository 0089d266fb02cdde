/*
 * Integer codes that select transition animation pairs in ActivityUtils; codes it does not
 * recognise fall back to the DEFAULT pair.
 */
package com.norvozo.util_base_module.utils;

public interface AnimType {

    int NONE = 0;

    int DEFAULT = 1;

    /**
     * 渐变动画
     */
    int FADE = 2;

    /**
     * 向上滑动动画
     */
    int UP_GLIDE = 3;

    /**
     * 伸缩动画
     */
    int SCALE = 4;

    /**
     * 渐入渐出慢动画
     */
    int SLOW_FADE = 5;

    /**
     * 左右缓慢滑入和滑出
     */
    int SLIDE_LEFT_RIGHT = 6;

    /**
     * 渐入渐出快动画
     */
    int FAST_FADE = 7;

}
