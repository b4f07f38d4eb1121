/*
 * Supplies ViewPager pages that are each one full-size TextView showing one string from the
 * inherited data list, drawn as grey 18sp text on the app background colour. A positive top
 * padding switches the text from fully centered to horizontally centered below that gap.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatenix.common.BasePagerAdapter;
import com.quatenix.dormelix.R;

import java.util.List;

public class BannedUserPagerAdapter extends BasePagerAdapter<String> {

    /**
     * Pixel gap above the text. Zero, the default, centers the text both ways. It is only read in
     * createView, so set it before pages are built.
     */
    private int topPadding;

    public BannedUserPagerAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        tv.setText(dataList.get(position));
        if (topPadding > 0){
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setPadding(0,topPadding,0,0);
        } else {
            tv.setGravity(Gravity.CENTER);
        }
        tv.setTextSize(18);
        tv.setTextColor(Color.parseColor("#999999"));
        return tv;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }
}
