// Stand-in for XUI's picker (com.github.xuexiangjys:XUI, not served): binds the picker's custom layout once inflated.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
