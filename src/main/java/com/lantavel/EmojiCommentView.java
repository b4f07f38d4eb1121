/*
 * Builds a comment bar pinned to the bottom of its parent. The bar has a text field, a face toggle
 * button, a send button and an emoji panel made of a page view, an indicator and a tool bar. The
 * constructor inflates the layout, exposes the child views as public final fields and hands this
 * view to every child listener. Clicking the face button switches between the soft keyboard and
 * the emoji panel and records the current mode in panelState. Clicking send passes the field's
 * text to the registered listener. The panel's pages and tool bar get their content only after
 * setBuilder supplies the model.
 */
package com.lantavel;

import com.quatenix.dormelix.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.EmojiInputTouchListener;
import androidx.appcompat.widget.FocusChangeDispatcher;

import com.lantavel.view.EmoticonsEditText;
import com.lantavel.view.EmoticonsIndicatorView;
import com.lantavel.view.EmoticonsPageView;
import com.lantavel.view.EmoticonsToolBarView;

import utils.AppUtils;

import app.picker.IndicatorListener;

import app.emoji.EmojiCommentCallback;
import app.emoji.EmojiCommentShowTask;
import app.emoji.EmojiCommentWrapper;
import app.emoji.OnEmojiSelectedListener;

import app.goods.detail.ChargeTypeClickListener;

import holder.EmojiPanelModel;

/**
 * 表情栏目
 *
 */
public class EmojiCommentView extends RelativeLayout implements View.OnClickListener {
    /** 表情键盘布局layout */
    public final LinearLayout footLayout;
    /** 切换表情按钮 */
    public final ImageView btnFace;
    /** 输入框 */
    public final EmoticonsEditText editText;
    /** 发送按钮 */
    public final Button btnSend;
    /** 底部表情列表切换指示器 */
    public final EmoticonsIndicatorView indicatorView;
    /** 底部表情分页选项卡 */
    public final EmoticonsToolBarView toolBarView;
    /** 底部表情列表 */
    public final EmoticonsPageView pageView;
    /** 状态 */
    public int panelState = 100;
    public OnEmojiSelectedListener listener;

    public EmojiCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false so that it can be added below with
        // explicit params that align it to the parent's bottom.
        final View view = inflater.inflate(R.layout.view_keyboardbar, this, false);
        // 沿包装链查找宿主Activity，结果未被使用
        for (Context ctx = view.getContext(); ctx instanceof ContextWrapper;
                ctx = ((ContextWrapper) ctx).getBaseContext()) {
            if (ctx instanceof Activity) {
                break;
            }
        }
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(view, layoutParams);

        btnFace = view.findViewById(R.id.btn_face);
        editText = view.findViewById(R.id.et_chat);
        // Padding is set here in pixels converted from dp (10dp left and right, 6dp top and
        // bottom), which replaces any padding from the layout.
        editText.setPadding(AppUtils.dpToPx(10), AppUtils.dpToPx(6), AppUtils.dpToPx(10), AppUtils.dpToPx(6));
        editText.setHintTextColor(Color.parseColor("#999999"));
        btnSend = view.findViewById(R.id.btn_send);
        footLayout = view.findViewById(R.id.ly_foot_func);
        RelativeLayout rlChat = view.findViewById(R.id.rl_chat);
        rlChat.setPadding(0, AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8));
        pageView = view.findViewById(R.id.view_epv);
        indicatorView = view.findViewById(R.id.view_eiv);
        toolBarView = view.findViewById(R.id.view_etv);

        btnFace.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        // Each helper listener gets this view so its callbacks can reach the public fields; the
        // numeric argument is passed through unchanged.
        pageView.setOnIndicatorListener(new IndicatorListener(this, 13));
        pageView.setIViewListener(new EmojiCommentCallback(this));
        toolBarView.setOnToolBarItemClickListener(new EmojiCommentWrapper(this));
        editText.setOnTouchListener(new EmojiInputTouchListener(this, 2));
        editText.setOnFocusChangeListener(new FocusChangeDispatcher(this, 5));
        editText.setOnTextChangedInterface(new ChargeTypeClickListener(this, 10));
    }

    /**
     * 供外部切换输入框的可编辑状态
     */
    public static void applyEditableState(EmojiCommentView view, boolean editable) {
        // Public static entry point that only forwards to the private setEditableState.
        view.setEditableState(editable);
    }

    private void setEditableState(boolean showKeyboard) {
        EmoticonsEditText editText = this.editText;
        // Both focusable flags are turned back on before requestFocus, because a view that is not
        // focusable ignores the request.
        if (showKeyboard) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        } else {
            // With both flags off, the field cannot gain focus by touch until
            // setEditableState(true) runs again.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public final void insertText(String str) {
        EmoticonsEditText editText = this.editText;
        int selection = editText.getSelectionStart();
        Editable editable = editText.getEditableText();
        // A selection of 0 (caret at the start) or -1 (no selection) both lead to append. For
        // example, inserting "x" into "abc" gives "abcx" with the caret at 0, but "abxc" with the
        // caret at 2.
        if (selection <= 0) {
            editable.append(str);
        } else {
            editable.insert(selection, str);
        }
    }

    public final void showKeyboard() {
        // Keyboard mode: the panel is hidden, the face icon is shown and the field is made
        // editable and focused, so the input method has a focused target when showSoftInput is
        // called.
        panelState = 102;
        footLayout.setVisibility(GONE);
        btnFace.setImageResource(R.drawable.selector_btn_face);
        setEditableState(true);
        EmoticonsEditText editText = this.editText;
        ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * 设置表情键盘数据，必选项
     */
    public void setBuilder(EmojiPanelModel builder) {
        // The page view and the tool bar receive the same model.
        pageView.setBuilder(builder);
        toolBarView.setBuilder(builder);
    }

    /**
     * @param hide 是否隐藏表情toolbar
     */
    public void setHideFaceToolBar(boolean hide) {
        toolBarView.setHideFaceToolBar(hide);
    }

    /**
     * 返回小键盘输入框对象
     */
    public EmoticonsEditText getEtchat() {
        return this.editText;
    }

    public void setKeyBoardBarViewListener(OnEmojiSelectedListener listener) {
        // Only one listener is held. A later call replaces the earlier one, and null makes the
        // send button do nothing.
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_face) {
            // isShown is true only when footLayout and all its ancestors are visible, so a hidden
            // ancestor also sends the click into the panel-opening branch.
            if (footLayout.isShown()) {
                showKeyboard();
            } else {
                // Panel mode: the keyboard icon is shown and the field stays editable. The soft
                // keyboard is hidden first, and EmojiCommentShowTask runs only after a 300 ms
                // delay, which lets the keyboard close before the task acts.
                this.panelState = 100;
                this.btnFace.setImageResource(R.drawable.selector_btn_keyboard);
                setEditableState(true);

                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this.btnFace);

                postDelayed(new EmojiCommentShowTask(this, 1), 300);
            }
        }

        if (v.getId() == R.id.btn_send) {
            if (listener != null) {
                // The whole current text is sent, even when empty, and the field is not cleared
                // here.
                listener.onEmojiSelected(this.editText.getText().toString());
            }
        }
    }
}
