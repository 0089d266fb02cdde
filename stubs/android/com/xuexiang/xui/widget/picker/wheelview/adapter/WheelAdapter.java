// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): the items a WheelView shows.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
