// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: a confirm dialog with a title, a text and a left (cancel) and right (confirm) button, built in code. A
// button without a text of its own shows the platform's Cancel / OK; one without a listener closes the dialog.
package com.hyphenate.helpdesk.easeui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    private String titleText;
    private String contentText;
    private String leftText;
    private View.OnClickListener leftListener;
    private String rightText;
    private View.OnClickListener rightListener;

    public void setTitleText(String text) {
        titleText = text;
    }

    public void setContentText(String text) {
        contentText = text;
    }

    public void setupLeftButton(String text, View.OnClickListener listener) {
        leftText = text;
        leftListener = listener;
    }

    public void setupRightBtn(String text, View.OnClickListener listener) {
        rightText = text;
        rightListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(requireContext());
        title.setTextSize(18);
        title.setText(titleText);
        root.addView(title);
        TextView content = new TextView(requireContext());
        content.setPadding(0, pad, 0, pad);
        content.setText(contentText);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(button(leftText != null ? leftText : getString(android.R.string.cancel), leftListener));
        buttons.addView(button(rightText != null ? rightText : getString(android.R.string.ok), rightListener));
        root.addView(buttons);
        return root;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
        return button;
    }
}
