// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): the whole numbers from min to max.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue, maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int indexOf(Integer item) {
        return item - minValue;
    }
}
