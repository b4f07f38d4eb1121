/*
 * Pager tab title whose selection styling is chosen by mode. Mode 0 keeps the base onSelected and
 * onDeselected behaviour and switches the typeface: bold once a title has fully entered, normal as
 * soon as it starts leaving. Mode 1 skips the base select and deselect handling and instead blends
 * the text colour while scrolling. Other modes do both: base handling plus colour blending.
 */
package app.secondhand.filter;

import android.content.Context;
import android.graphics.Typeface;

import android.animation.ArgbEvaluator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TabTitleTextView extends SimplePagerTitleView {
    public final int mode;

    public TabTitleTextView(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    private final void drawLeftIndicator(int index, int totalCount) {
    }

    private final void drawRightIndicator(int index, int totalCount) {
    }

    @Override // PagerTitleTextView
    public void onSelected(int index, int totalCount) {
        switch (mode) {
            case 1:
                // Mode 1 keeps its look on selection.
                return;
            default:
                super.onSelected(index, totalCount);
                return;
        }
    }

    @Override // PagerTitleTextView
    public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        switch (mode) {
            case 0:
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            default:
                // ArgbEvaluator blends each colour channel from selected to normal as leavePercent
                // goes from 0 to 1; at 0.5 the colour is halfway between.
                setTextColor((Integer) new ArgbEvaluator().evaluate(leavePercent, mSelectedColor, mNormalColor));
                return;
        }
    }

    @Override // PagerTitleTextView
    public void onDeselected(int index, int totalCount) {
        switch (mode) {
            case 1:
                return;
            default:
                super.onDeselected(index, totalCount);
                return;
        }
    }

    @Override // PagerTitleTextView
    public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        switch (mode) {
            case 0:
                // Bold only once the title has fully entered.
                if (enterPercent == 1.0f) {
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    return;
                }
                return;
            default:
                // This is the reverse of onLeave's blend, ending on the selected colour when
                // enterPercent reaches 1.0.
                setTextColor((Integer) new ArgbEvaluator().evaluate(enterPercent, mNormalColor, mSelectedColor));
                return;
        }
    }
}
