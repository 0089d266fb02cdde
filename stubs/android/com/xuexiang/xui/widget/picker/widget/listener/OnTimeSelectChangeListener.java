// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): told the time each time a date wheel settles.
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
