// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the chat screen's title bar, built in code: a left and a right image button around a centred title. The
// views take the app's ids left_image, title and right_image, which the app's chat screens look up to style them.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {

    private final FrameLayout leftLayout;
    private final ImageView leftImage;
    private final FrameLayout rightLayout;
    private final ImageView rightImage;
    private final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (48 * density);
        setMinimumHeight(height);
        setBackgroundColor(Color.parseColor("#3997FF"));

        leftLayout = new FrameLayout(context);
        leftImage = new ImageView(context);
        leftImage.setId(appId("left_image"));
        leftLayout.addView(leftImage, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        LayoutParams left = new LayoutParams(height, height);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftLayout, left);

        titleView = new TextView(context);
        titleView.setId(appId("title"));
        titleView.setTextSize(18);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);

        rightLayout = new FrameLayout(context);
        rightImage = new ImageView(context);
        rightImage.setId(appId("right_image"));
        rightLayout.addView(rightImage, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        rightLayout.setVisibility(View.INVISIBLE);
        LayoutParams right = new LayoutParams(height, height);
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        addView(rightLayout, right);
    }

    private int appId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /** The right button shows once it has an image. */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
