/*
 * Provides a white title bar that inflates layout_toolbar into itself and exposes its back image,
 * title and right-side title text. The constructor places the back image at 20 by 20 dp, 15 dp
 * from the left edge and vertically centred. The setters skip null listeners and empty titles.
 */
package com.quatenix.dormelix.ui.weather.view.toolbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import utils.AppUtils;

public class WeatherToolbar extends RelativeLayout {

    public final TextView titleView;
    public final TextView rightTitleView;
    public final ImageView backImage;

    public WeatherToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        setBackgroundColor(AppUtils.getColor(R.color.white));

        // Inflating with this view as root attaches the layout's views to the toolbar itself, so
        // the lookups below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_toolbar, this);
        backImage = view.findViewById(R.id.toolbar_back);
        titleView = view.findViewById(R.id.toolbar_title);
        rightTitleView = view.findViewById(R.id.toolbar_right_title);

        // The sizes and margin are converted from dp at construction, so they follow the screen
        // density.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = AppUtils.dp2px(20f);
        layoutParams.height = AppUtils.dp2px(20f);
        layoutParams.leftMargin = AppUtils.dp2px(15f);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backImage.setLayoutParams(layoutParams);
    }


    public TextView getRightTitleView() {
        return rightTitleView;
    }

    /**
     * A null listener is ignored rather than clearing an existing one; a non-null one is set
     * through AppUtils.applyClickListener.
     */
    public void setToolBarLeftImgClickListener(View.OnClickListener listener) {
        if (listener != null && backImage != null) AppUtils.applyClickListener(backImage, listener);
    }

    public void setToolBarRightTitleClickListener(View.OnClickListener listener) {
        if (rightTitleView != null && listener != null) AppUtils.applyClickListener(rightTitleView, listener);
    }

    public void setTitle(String title) {
        // An empty or null title leaves the current text unchanged.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setText(title);
        }
    }

    public void setToolbarLeftImgVisible(boolean visible){
        if (visible){
            backImage.setVisibility(GONE);
        }else {
            backImage.setVisibility(VISIBLE);
        }
    }
}
