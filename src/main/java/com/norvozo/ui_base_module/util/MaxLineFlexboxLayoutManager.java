/*
 * A flexbox layout manager that keeps its own line limit and enforces it by trimming the computed
 * lines, while the base class is told there is no limit. Each constructor moves whatever maxLine
 * the base class was given into the private field and resets the base limit to -1.
 * getFlexLinesInternal then drops the lines beyond the limit and records the item index just past
 * the last kept line. Callers can read that index through getEndItemIndex to learn how many items
 * are shown.
 */
package com.norvozo.ui_base_module.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.norvozo.util_base_module.utils.ListUtils;

import java.util.List;
import java.util.Objects;

/**
 * 覆盖 FlexboxLayoutManager#getFlexLinesInternal()，截掉超过 maxLine 的行
 * <p>
 * {@link #getLimitedMaxLine()} 未修改前的原 {@link FlexboxLayoutManager#getMaxLine()}
 */
public class MaxLineFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * Any value of 0 or below means no limit, because trimming happens only when it is positive.
     */
    private int maxLine = -1;// 自定义的 mMaxLine
    // 末尾元素的item index
    private int endItemIndex = 0;

    public MaxLineFlexboxLayoutManager(Context context) {
        super(context);
        applyMaxLine();
    }

    public MaxLineFlexboxLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection);
        applyMaxLine();
    }

    public MaxLineFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
        applyMaxLine();
    }

    public MaxLineFlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyMaxLine();
    }

    /**
     * 先通过 {@link FlexboxLayoutManager#getMaxLine()} 获取后，将数据
     * 赋值到 {@link #maxLine}，重置 {@link FlexboxLayoutManager#setMaxLine(int)}  为 -1
     */
    private void applyMaxLine() {
        // setMaxLine is overridden, so this stores the base value in the private field and leaves
        // the base untouched. super.setMaxLine then clears the base limit.
        setMaxLine(super.getMaxLine());
        super.setMaxLine(-1);
    }

    public int getEndItemIndex() {
        return endItemIndex;
    }

    /**
     * 返回未被修改的 maxLine值
     */
    public int getLimitedMaxLine() {
        return maxLine;
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {// 重写这个方法
        List<FlexLine> flexLineList = super.getFlexLinesInternal();
        int lineSize = flexLineList.size();
        if (maxLine > 0 && lineSize > maxLine) {
            flexLineList.subList(maxLine, lineSize).clear();
        }
        FlexLine lastLine = ListUtils.getOrNull(flexLineList,
               ListUtils.size(flexLineList) - 1);
        if (Objects.nonNull(lastLine)) {
            // For example, if the last kept line starts at item 6 and holds 4 items, endItemIndex
            // becomes 10. It keeps its previous value when the list is empty.
            endItemIndex = lastLine.getFirstIndex() + lastLine.getItemCount();
        }
        return flexLineList;
    }

    @Override
    @Deprecated
    public int getMaxLine() {// 忽略此方法
        // Always reports no limit; the stored limit is read through getLimitedMaxLine.
        return -1;
    }

    @Override
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

}
