package pagerlisteners;

import android.graphics.Color;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Restyles one limit-buy tab (kind 21) as the tab bar selects or leaves it, in the colours the home page's other tab
 * titles use: the selected tab's time and state texts are blue and the state's fill light blue; a tab left turns grey
 * on a light grey fill.
 */
public final class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final int kind;
    public final TextView timeView;
    public final ShapeTextView stateView;

    public TabTitleChangeListener(int kind, TextView timeView, ShapeTextView stateView) {
        this.kind = kind;
        this.timeView = timeView;
        this.stateView = stateView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        timeView.setTextColor(Color.parseColor("#3997FF"));
        stateView.setTextColor(Color.parseColor("#3997FF"));
        stateView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#E3F0FF")).into(stateView);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        timeView.setTextColor(Color.parseColor("#666666"));
        stateView.setTextColor(Color.parseColor("#666666"));
        stateView.getShapeBuilder().setShapeSolidColor(Color.parseColor("#F8F9FB")).into(stateView);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
