package com.quatenix.common.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;

/**
 * 带输入框的弹出框
 */
public class EditDialog {

    /**
     * Only NUMBER is handled; when no input type is set, the field keeps the layout's default.
     */
    public enum EditInputType {
        NUMBER
    }

    private Context mContext;

    private DialogListener dialogListener;

    private String title;

    private String content;

    private String hint;

    private EditInputType inputType;

    /**
     * A value of -1, or any value below 1, leaves the field without a length filter.
     */
    private int inputLength = -1;

    private String btnCancelText;

    private String btnOkText;

    public EditDialog(Context context) {
        this.mContext = context;
    }

    public EditDialog btnCancelText(String cancel) {
        this.btnCancelText = cancel;
        return this;
    }

    public EditDialog btnOkText(String ok) {
        this.btnOkText = ok;
        return this;
    }

    public EditDialog content(String content) {
        this.content = content;
        return this;
    }

    public EditDialog hint(String hint) {
        this.hint = hint;
        return this;
    }

    public EditDialog inputLength(int inputLength) {
        this.inputLength = inputLength;
        return this;
    }

    public EditDialog inputType(EditInputType inputType) {
        this.inputType = inputType;
        return this;
    }

    public EditDialog listener(DialogListener l) {
        this.dialogListener = l;
        return this;
    }

    /**
     * Builds and shows a new dialog from the stored settings, so show may be called more than
     * once. The dialog is shown before its views are filled, and every setting left null keeps the
     * layout's default.
     */
    public void show() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View myView = layoutInflater.inflate(R.layout.dialog_edit, null);
        final Dialog dialog = new Dialog(mContext, R.style.app_dialog);
        dialog.setContentView(myView);
        dialog.show();
        TextView titleView = (TextView) myView.findViewById(R.id.dialog_title);
        EditText editText = (EditText) myView.findViewById(R.id.dialog_edit);
        Button cancel = (Button) myView.findViewById(R.id.btn_cancel);
        Button ok = (Button) myView.findViewById(R.id.btn_ok);

        titleView.setText(title);
        // A null title hides the title view entirely, while an empty title still leaves it
        // visible.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
        }
        if (hint != null) {
            editText.setHint(hint);
        }
        if (inputType != null) {
            switch (inputType) {
                case NUMBER:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                default:
                    break;
            }
        }
        // The filter list replaces any filters already set on the field, for example from the
        // layout.
        if (inputLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }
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
        if (btnOkText != null) {
            ok.setText(btnOkText);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The whole inflated view is
                // passed on, so the listener reads the typed text by finding the field with
                // R.id.dialog_edit.
                dialog.dismiss();
                if (dialogListener != null) {
                    dialogListener.onOkClick(myView);
                }
            }
        });
    }

    public EditDialog title(String title) {
        this.title = title;
        return this;
    }

}
