/*
 * setTextList fills the list and shows the first entry without animation. startAutoScroll posts
 * scrollTask on a main-thread Handler, and each run advances curPos, sets the next text with the
 * constructor's slide animations and posts itself again. stopAutoScroll, which also runs on
 * detach, clears the flag and the pending task. A tap reports curPos, the entry on screen.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that rolls up to the next entry of its list every few seconds, round and
 * round; a tap reports the index of the entry shown.
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory, View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final long SCROLL_INTERVAL_MS = 3000L;

    private final List<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int curPos;
    private boolean scrolling;
    private OnItemClickListener onItemClickListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The flag ends a run that still fires after stopAutoScroll. The empty check ends the
            // loop instead of letting the modulo below divide by zero.
            if (!scrolling || textList.isEmpty()) {
                return;
            }
            // The modulo wraps the index: with 3 entries and curPos 2, (2 + 1) % 3 gives 0, back
            // to the first entry.
            curPos = (curPos + 1) % textList.size();
            setText(textList.get(curPos));
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The new text slides in from 60 pixels below and the old one leaves 60 pixels upward,
        // each in 300 ms.
        TranslateAnimation in = new TranslateAnimation(0, 0, 60, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -60);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(14);
        return textView;
    }

    /** Shows the first entry; scrolling resumes with startAutoScroll. */
    public void setTextList(List<String> texts) {
        textList.clear();
        if (texts != null) {
            textList.addAll(texts);
        }
        curPos = 0;
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void startAutoScroll() {
        // Clearing first stops a second start from queuing a second task, which would make the
        // text roll twice as fast.
        stopAutoScroll();
        scrolling = true;
        if (textList.size() > 1) {
            handler.postDelayed(scrollTask, SCROLL_INTERVAL_MS);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    public int getCurPos() {
        return curPos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // An empty list reports no tap, since curPos points at no entry.
        if (onItemClickListener != null && !textList.isEmpty()) {
            onItemClickListener.onItemClick(curPos);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
