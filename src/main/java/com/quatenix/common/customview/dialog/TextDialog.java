/*
 * Builds a message dialog with an optional title and up to two buttons, configured through chained
 * setters before show. show inflates the layout, shows it, then applies text, click handlers and
 * visibility; each button dismisses the dialog before calling the matching DialogListener method.
 * The pair of display flags also picks the bottom bar layout and whether the dialog can be
 * cancelled.
 */
package com.quatenix.common.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatenix.dormelix.R;

public class TextDialog {

    private Context mContext;

    private DialogListener dialogListener;

    private String title;

    private String message;

    private String btnCancelText;

    private String btnOkText;

    /**
     * Both buttons are shown by default; hideCancelButton and hideOkButton only turn them off.
     */
    private boolean displayCancelButton = true;

    private boolean diaplayOkButton = true;

    public TextDialog(Context context) {
        this.mContext = context;
    }

    public TextDialog btnCancelText(String cancel) {
        this.btnCancelText = cancel;
        return this;
    }

    public TextDialog btnOkText(String ok) {
        this.btnOkText = ok;
        return this;
    }

    public TextDialog hideCancelButton() {
        this.displayCancelButton = false;
        return this;
    }

    public TextDialog hideOkButton() {
        this.diaplayOkButton = false;
        return this;
    }

    public TextDialog listener(DialogListener l) {
        this.dialogListener = l;
        return this;
    }

    public TextDialog message(String msg) {
        this.message = msg;
        return this;
    }

    public void show() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View myView = layoutInflater.inflate(R.layout.dialog_text, null);
        final Dialog dialog = new Dialog(mContext, R.style.app_dialog);
        dialog.setContentView(myView);
        dialog.show();

        TextView titleView = (TextView) myView.findViewById(R.id.dialog_title);
        TextView linkMess = (TextView) myView.findViewById(R.id.dialog_content);
        Button cancel = (Button) myView.findViewById(R.id.btn_cancel);
        Button ok = (Button) myView.findViewById(R.id.btn_ok);

        // A null title hides the title view, while an empty one keeps it visible.
        titleView.setText(title);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        linkMess.setText(message);

        // Without a cancel button the dialog is also made not cancelable, so back or an outside
        // touch cannot close it, unless the ok button is hidden too.
        if (displayCancelButton) {
            if (btnCancelText != null) {
                cancel.setText(btnCancelText);
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (dialogListener != null) {
                        dialogListener.onCancelClick();
                    }
                }
            });
        } else {
            dialog.setCancelable(false);
            cancel.setVisibility(View.GONE);
        }

        if (diaplayOkButton) {
            if (btnOkText != null) {
                ok.setText(btnOkText);
            }
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (dialogListener != null) {
                        dialogListener.onOkClick();
                    }
                }
            });

        }

        View viewLineAboveButton = myView.findViewById(R.id.viewLineAboveButton);
        View viewLineBetweenButton = myView.findViewById(R.id.viewLineBetweenButton);
        // With both buttons hidden, the whole button bar and its top divider are hidden, and
        // cancelable is set back to true so the dialog can still be closed.
        if (!displayCancelButton && !diaplayOkButton) {
            myView.findViewById(R.id.bottom_button_frame).setVisibility(View.GONE);
            viewLineAboveButton.setVisibility(View.GONE);
            dialog.setCancelable(true);
        } else if (displayCancelButton && !diaplayOkButton) {
            viewLineBetweenButton.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            cancel.setBackgroundResource(R.drawable.dialog_bottom_button_single);
        } else if (!displayCancelButton && diaplayOkButton) {
            viewLineBetweenButton.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            ok.setBackgroundResource(R.drawable.dialog_bottom_button_single);
        }
    }

    public TextDialog title(String title) {
        this.title = title;
        return this;
    }

}
