/*
 * The constructor inflates the layout, finds the three text views and sets the dialog itself as
 * their click handler. The setters change the texts and the confirm listener at any time before or
 * after showing. onClick handles both buttons.
 */
package com.norvozo.ui_base_module.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norvozo.ui_base_module.R;

/**
 * A centered message with a cancel and a confirm button. Either button dismisses; confirm then
 * runs the confirm listener.
 */
public class CommonDialog extends CenteredDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private OnConfirmListener onConfirmListener;

    public CommonDialog(Activity activity) {
        super(activity);
        // The content view must be set before the findViewById calls, which look it up.
        setContentView(R.layout.base_dialog_common);
        tvMessage = findViewById(R.id.tv_common_dialog_message);
        tvCancel = findViewById(R.id.tv_common_dialog_cancel);
        tvConfirm = findViewById(R.id.tv_common_dialog_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setButtonText(String cancel, String confirm) {
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        // Without a listener, confirm only closes the dialog like cancel.
        if (v == tvConfirm && onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
