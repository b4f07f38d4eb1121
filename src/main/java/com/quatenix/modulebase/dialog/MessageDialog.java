/*
 * Shows a centered popup with a title, a message, and cancel and confirm buttons, filled through
 * the chained DialogBuilder setters. The constructor sets the gravity, the overlay colour and the
 * layout, and onViewCreated then looks up the four text views and puts debounced click handling on
 * both buttons. onClick routes each button to its stored listener. The setters write straight into
 * the looked-up views, so they work only after onViewCreated has assigned them.
 */
package com.quatenix.modulebase.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.quatenix.modulebase.R;

import dialog.DialogBuilder;
import razerdp.basepopup.BasePopupWindow;

class MessageDialog extends BasePopupWindow implements DialogBuilder, View.OnClickListener {
    private TextView cancelView;
    private TextView confirmView;
    private TextView messageView;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    private TextView titleView;

    protected MessageDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#66000000"));
        setContentView(R.layout.dialog_message_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        cancelView = (TextView) findViewById(R.id.tv_dialog_cancel);
        confirmView = (TextView) findViewById(R.id.tv_dialog_confirm);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        // Global debouncing ignores clicks that follow too quickly, so a fast double tap on either
        // button does not run its listener twice.
        ClickUtils.applyGlobalDebouncing(cancelView, this);
        ClickUtils.applyGlobalDebouncing(confirmView, this);
    }

    @Override
    public void show() {
        showPopupWindow();
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the listener is called. When no listener was set, the
        // button only closes the dialog.
        if (view.getId() == R.id.tv_dialog_cancel) {
            dismiss();
            if (cancelListener != null) cancelListener.onClick(view);
        } else if (view.getId() == R.id.tv_dialog_confirm) {
            dismiss();
            if (confirmListener != null) confirmListener.onClick(view);
        }
    }

    @Override
    public View getDialogView() {
        return getContentView();
    }

    @Override
    public DialogBuilder setCancelButton(String message, View.OnClickListener listener) {
        this.cancelListener = listener;
        cancelView.setText(message);
        return this;
    }

    @Override
    public DialogBuilder setConfirmButton(String message, View.OnClickListener listener) {
        this.confirmListener = listener;
        confirmView.setText(message);
        return this;
    }

    @Override
    public DialogBuilder setDialogTitle(String title) {
        // A null or empty title sets the title view to GONE, so it takes no space. Any other text
        // makes it VISIBLE again, so a later call undoes an earlier hide.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public DialogBuilder setDialogMessage(String message) {
        messageView.setText(message);
        return this;
    }
}
