package app.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * Restyles one mall home tab (kind 5, set by TabNavigatorAdapter kind 1) as the tab bar selects or leaves it: the
 * selected tab's name is bold and dark and its description sits white on a blue fill; a tab left turns grey on no fill.
 */
public final class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public final int kind;
    public final TextView title;
    public final ShapeTextView desc;
    public final List<Tab> tabs;

    public TitleChangeListener(int kind, TextView title, ShapeTextView desc, List<Tab> tabs) {
        this.kind = kind;
        this.title = title;
        this.desc = desc;
        this.tabs = tabs;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(Color.parseColor("#333333"));
        desc.setTextColor(Color.WHITE);
        desc.getShapeBuilder().setShapeSolidColor(Color.parseColor("#3997FF")).into(desc);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setTextColor(Color.parseColor("#666666"));
        desc.setTextColor(Color.parseColor("#999999"));
        desc.getShapeBuilder().setShapeSolidColor(Color.TRANSPARENT).into(desc);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
