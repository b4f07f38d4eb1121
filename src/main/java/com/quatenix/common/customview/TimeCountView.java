/*
 * Countdown display of hours, minutes and seconds in three text views from an inflated layout.
 * refreshTime cancels any running timer and starts a new one that ticks every second. Each tick
 * stores the remaining whole seconds in the static HomePageFragment.defaultMode and shows them
 * through secToTime. onFinish shows zeros and resets that field to 0.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.homepage.HomePageFragment;
import com.quatenix.dormelix.R;

/**
 * 倒计时View
 */
public class TimeCountView extends LinearLayout {

    private TextView hourTextView;
    private TextView minutesTextView;
    private TextView secondTextView;
    public MyCountDownTimer myCountDownTimer;

    public TimeCountView(Context context, AttributeSet attrs) {
        // Shares ImageTextButtonStyle as its default style attribute.
        this(context, attrs, R.attr.ImageTextButtonStyle);

    }

    public TimeCountView(Context context) {
        // Inflates the layout as the style constructor does, without a default style attribute.
        this(context, null, 0);
    }

    public TimeCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.time_count_layout, this,
                true);
        init();

    }

    private void init() {
        hourTextView = (TextView) this.findViewById(R.id.time_hour);
        minutesTextView = (TextView) this.findViewById(R.id.time_minutes);
        secondTextView = (TextView) this.findViewById(R.id.time_second);
    }

    public void refreshTime(int time){
        // Cancelling first leaves only one timer writing to the views and to defaultMode.
        if(myCountDownTimer != null){
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
        // Seconds are turned into milliseconds, e.g. 90 becomes a 90000ms countdown with a tick
        // every 1000ms.
        myCountDownTimer = new MyCountDownTimer(time*1000,1000);
        myCountDownTimer.start();
    }

    /**
     * 将秒数换为时分秒并显示
     * @param second  秒
     */
    public void secToTime(int second) {
        // Zero and negative values both show 00:00:00.
        if (second <= 0) {
            hourTextView.setText("00");
            minutesTextView.setText("00");
            secondTextView.setText("00");
        } else {
            int minute = second / 60;
            if (minute < 60) {
                int secondTrue = second % 60;
                hourTextView.setText("00");
                minutesTextView.setText(unitFormat(minute));
                secondTextView.setText(unitFormat(secondTrue));
            } else {
                // Worked example: 3725 seconds gives 62 minutes, then 1 hour and 2 minutes, and
                // 3725 - 3600 - 120 = 5 seconds, so 01:02:05.
                int hour = minute / 60;
                minute %= 60;
                hourTextView.setText(unitFormat(hour));
                minutesTextView.setText(unitFormat(minute));
                secondTextView.setText(unitFormat(second - hour * 3600 - minute * 60));
            }
        }
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads single digits to two characters; values of 100 or more print all their digits.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Inner (non-static) class, so its callbacks can call secToTime on the enclosing view.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            secToTime(0);
            HomePageFragment.defaultMode=0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, so the result is
            // truncated whole seconds, e.g. 89999 becomes 89.
            HomePageFragment.defaultMode=(int)millisUntilFinished/1000;
            secToTime(HomePageFragment.defaultMode);
        }

    }

}
