// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): told the chosen time on submit.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
