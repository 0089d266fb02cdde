// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): the year/month/day/hour/minute/second wheels of a
// time picker layout (any of them may be absent). The date wheels stay within the range; the time wheels give their index.
package com.xuexiang.xui.widget.picker.widget;

import android.view.View;

import com.xuexiang.xui.R;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.wheelview.adapter.NumericWheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final WheelView year, month, day, hour, minute, second;
    private final Calendar start, end;
    private final Runnable onDateChanged;

    public WheelTime(View view, Calendar start, Calendar end, Runnable onDateChanged) {
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.min);
        second = view.findViewById(R.id.second);
        // The picker's kind is a date unless a caller asks for more (none does): the time wheels stay hidden.
        for (WheelView w : new WheelView[]{hour, minute, second}) if (w != null) w.setVisibility(View.GONE);
        this.start = start;
        this.end = end;
        this.onDateChanged = onDateChanged;
        setAdapter(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setAdapter(month, 1, 12);
        setAdapter(hour, 0, 23);
        setAdapter(minute, 0, 59);
        setAdapter(second, 0, 59);
        for (WheelView w : new WheelView[]{year, month, day}) {
            if (w != null) w.setOnItemSelectedListener(index -> {
                setPicker(selectedDate());
                if (this.onDateChanged != null) this.onDateChanged.run();
            });
        }
    }

    private static void setAdapter(WheelView wheel, int min, int max) {
        if (wheel != null) wheel.setAdapter(new NumericWheelAdapter(min, max));
    }

    private static int value(WheelView wheel, int fallback) {
        return wheel == null ? fallback : (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    private static int index(WheelView wheel) {
        return wheel == null ? 0 : wheel.getCurrentItem();
    }

    private Calendar selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(year, start.get(Calendar.YEAR)), value(month, 1) - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(day, 1), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Turns the wheels to the given day, kept within the range, and the given time of day. */
    public void setPicker(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        if (year != null) year.setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        if (month != null) month.setCurrentItem(c.get(Calendar.MONTH));
        setAdapter(day, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (day != null) day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setTime(Calendar date) {
        if (hour != null) hour.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        if (minute != null) minute.setCurrentItem(date.get(Calendar.MINUTE));
        if (second != null) second.setCurrentItem(date.get(Calendar.SECOND));
    }

    /** The selection as text in dateFormat's pattern. */
    public String getTime() {
        Calendar c = selectedDate();
        return String.format(Locale.US, "%d-%02d-%02d %02d:%02d:%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), index(hour), index(minute), index(second));
    }
}
