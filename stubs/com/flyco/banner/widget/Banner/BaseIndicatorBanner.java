// Stand-in for FlycoBanner (com.flyco.banner:FlycoBanner_Lib), which the registry does not serve: a banner whose
// indicator is a row of dots, the current page's dot white and the others grey.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.widget.Banner.base.BaseBanner;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private LinearLayout mLlIndicators;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIndicator() {
        mLlIndicators = new LinearLayout(mContext);
        // Dot size, gap, shape and colours are fixed in this stub. FlycoBanner's indicator banner
        // lets callers set them, for example with setIndicatorWidth, setIndicatorGap and
        // setIndicatorSelectorRes.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = i == 0 ? 0 : size;
            mLlIndicators.addView(dot, params);
        }
        return mLlIndicators;
    }

    @Override
    public void setCurrentIndicator(int position) {
        if (mLlIndicators == null) {
            return;
        }
        for (int i = 0; i < mLlIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mLlIndicators.getChildAt(i).setBackground(dot);
        }
    }
}
