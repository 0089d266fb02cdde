// Stand-in for XUI's MiniLoadingDialog (com.github.xuexiangjys:XUI, not served): a small dialog with a spinner and a message.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MiniLoadingDialog extends Dialog {
    private final TextView messageView;

    public MiniLoadingDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xCC000000);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView);
        setContentView(root);
        updateMessage(message);
    }

    public void updateMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
