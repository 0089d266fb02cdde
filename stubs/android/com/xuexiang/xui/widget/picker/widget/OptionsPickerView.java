// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): a picker over the option wheels of its layout.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.listener.CustomListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels;

    public OptionsPickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, int selectOption) {
        super(context, decorView, layoutRes, customListener);
        this.listener = listener;
        wheels = new WheelView[]{contentView.findViewById(R.id.options1), contentView.findViewById(R.id.options2),
                contentView.findViewById(R.id.options3)};
        if (wheels[0] != null) wheels[0].setCurrentItem(selectOption);
    }

    private int selected(int i) {
        return wheels[i] == null ? 0 : wheels[i].getCurrentItem();
    }

    /** Hands the chosen options to the listener; returns true when the listener wants the picker kept open. */
    public boolean returnData() {
        return listener != null && listener.onOptionsSelect(contentView, selected(0), selected(1), selected(2));
    }
}
