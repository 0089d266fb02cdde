// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): a date/time picker over the wheels of its layout.
package com.xuexiang.xui.widget.picker.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.xuexiang.xui.widget.picker.widget.listener.CustomListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectChangeListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener,
                          OnTimeSelectListener listener, final OnTimeSelectChangeListener changeListener,
                          Calendar start, Calendar end) {
        super(context, decorView, layoutRes, customListener);
        this.listener = listener;
        wheelTime = new WheelTime(contentView, start, end, changeListener == null ? null : () -> {
            Date date = selectedDate();
            if (date != null) changeListener.onTimeSelectChanged(date);
        });
        setDate(null);
    }

    public WheelTime getWheelTime() {
        return wheelTime;
    }

    /** Turns the wheels to the given moment, or to now when it is null. */
    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        wheelTime.setPicker(c);
        wheelTime.setTime(c);
    }

    private Date selectedDate() {
        try {
            return WheelTime.dateFormat.parse(wheelTime.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Hands the selected time to the submit listener. */
    public void returnData() {
        Date date = selectedDate();
        if (listener != null && date != null) listener.onTimeSelected(date, contentView);
    }
}
