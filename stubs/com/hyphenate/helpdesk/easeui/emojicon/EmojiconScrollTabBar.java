// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the bar under the emoji grid with one tab per emoji group, built in code; it takes the app's id tab_bar.
package com.hyphenate.helpdesk.easeui.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EmojiconScrollTabBar extends RelativeLayout {

    private final LinearLayout tabContainer;

    public EmojiconScrollTabBar(Context context) {
        this(context, null);
    }

    public EmojiconScrollTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(getResources().getIdentifier("tab_bar", "id", context.getPackageName()));
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        tabContainer = new LinearLayout(context);
        scrollView.addView(tabContainer);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds the tab of an emoji group, shown by one of its emoji. */
    public void addTab(String icon) {
        TextView tab = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad * 2, pad, pad * 2, pad);
        tab.setGravity(Gravity.CENTER);
        tab.setText(icon);
        tabContainer.addView(tab);
    }
}
