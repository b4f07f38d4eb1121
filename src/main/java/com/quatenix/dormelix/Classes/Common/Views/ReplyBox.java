/*
 * A reply bar at the bottom of the screen. It inflates the ha_reply_box layout into itself and
 * enables the send button only while the input has text. The button, or a key-down Enter, passes
 * the text to a SendClickListener. A global layout listener records the top of the reply_box
 * layout while visible and hides the box when that top moves down by more than 100 px. Hiding
 * makes the view INVISIBLE, resets the recorded top and calls onCancel. With no listener set,
 * hideBox does nothing, whether triggered by the cancel area or by layout.
 */
package com.quatenix.dormelix.Classes.Common.Views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

/**
 * 底部回复输入框控件，
 * 输入框布局下移（键盘收起）超过一定距离时自动隐藏
 */
public class ReplyBox extends LinearLayout implements View.OnClickListener {

    public EditText inputEdit;
    private Button sendButton;
    private FrameLayout cancelLayout;
    private RelativeLayout replyBoxLayout;
    private LayoutInflater layoutInflater;
    private InputMethodManager imm;
    private SendClickListener sendClickListener;
    /**
     * 0 means no baseline has been recorded yet; hideBox resets it so the next showing records a
     * fresh one.
     */
    private int lastTop = 0;
    private boolean isLayout = true;
    private Context context;

    public ReplyBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setIsLayout(boolean isLayout) {
        this.isLayout = isLayout;
    }

    private void init() {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root is inflated without a parent, so the layout_ attributes on its XML root are not
        // applied when addView adds it.
        View root = layoutInflater.inflate(R.layout.ha_reply_box, null);
        cancelLayout = (FrameLayout) root.findViewById(R.id.cancel_layout);
        replyBoxLayout = (RelativeLayout) root.findViewById(R.id.replay_box);
        cancelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBox();
            }
        });
        sendButton = (Button) root.findViewById(R.id.input_send_btn);
        sendButton.setOnClickListener(this);
        // Starts disabled because the input starts empty; the TextWatcher below keeps it in step
        // with the text.
        sendButton.setEnabled(false);
        inputEdit = (EditText) root.findViewById(R.id.input_edit);
        addView(root);
        inputEdit.setOnClickListener(this);
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i,
                                          KeyEvent keyEvent) {
                // Only a real key-down Enter event sends; editor actions that come with a null
                // KeyEvent do nothing here. Returning false leaves the event to the default
                // handling.
                if (keyEvent != null
                        && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text is not sent here, in line with the disabled button.
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        sendText();
                    }
                }
                return false;
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (getVisibility() == View.VISIBLE) {
                    // Example: with a recorded top of 800, a new top of 950 (a drop of 150) hides
                    // the box, while 850 just becomes the new baseline. The first pass after a
                    // reset only records. An upward move always updates the baseline.
                    if (lastTop > 0
                            && replyBoxLayout.getTop() - lastTop > 100) {
                        hideBox();
                    } else {
                        lastTop = replyBoxLayout.getTop();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        if (view == sendButton) {
            sendText();
        }
    }

    public void setSendClickListener(SendClickListener listener) {
        this.sendClickListener = listener;
    }

    public void setHintText(String text) {
        inputEdit.setHint(text);
    }

    /**
     * text must not be null, since its length places the cursor at the end.
     */
    public void setEditText(String text) {
        inputEdit.setText(text);
        inputEdit.setSelection(text.length());
    }

    public void show() {
        try {
            setVisibility(View.VISIBLE);
            // Focus and the keyboard are requested only when the input lacks focus, so repeated
            // show calls do not call showKeyboard again.
            if (!inputEdit.hasFocus()) {
                inputEdit.requestFocus();
                showKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFocus() {
        try {
            if (inputEdit.hasFocus()) {
                inputEdit.clearFocus();
                hideKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendText() {
        if (sendClickListener != null) {
            sendClickListener.onSend(inputEdit.getText().toString());
        }
    }

    private void hideBox() {
        if (sendClickListener != null) {
            // INVISIBLE keeps the box's space in the layout, unlike GONE.
            setVisibility(View.INVISIBLE);
            lastTop = 0;
            sendClickListener.onCancel();
        }
    }

    private void hideKeyboard() {
        // The InputMethodManager is looked up on first use and cached for both keyboard methods.
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm != null) {
            imm.showSoftInput(inputEdit, 0);
        }
    }

    public interface SendClickListener {
        void onSend(String content);

        void onCancel();
    }
}
