// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): told the chosen options; true keeps the picker open.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
