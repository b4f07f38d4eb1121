/*
 * Builds, in code, a centred vertical stack of a large count text carrying a badge and a smaller
 * description text, all in white. The constructor reads the count from attribute index 1 and the
 * description from index 0. The main count text and the badge are set separately: setNum writes
 * the count and setBadgeText controls the badge. Both click setters attach their listener to the
 * stack, which is child 0, so the later call replaces the earlier one.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.mine.MineFragment;
import app.video.ClickDispatcher;
import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import utils.AppUtils;
import res.ProgressBarStyleable;

public class UserActiveRecordView extends FrameLayout {

    public final BGABadgeTextView badgeText;
    public final TextView descText;

    public MineFragment clickListener;

    public UserActiveRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        LinearLayout llDataContainer = new LinearLayout(getContext());
        llDataContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        llDataContainer.setOrientation(LinearLayout.VERTICAL);

        badgeText = new BGABadgeTextView(getContext(), null);
        badgeText.setTextColor(Color.WHITE);
        badgeText.setTextSize(18.0F);
        badgeText.setIncludeFontPadding(false);
        // The badge sits at the bottom right of the count with no margin, a 1dp border and 3dp
        // padding.
        badgeText.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightBottom);
        badgeText.getBadgeViewHelper().setBadgeHorizontalMarginDp(0);
        badgeText.getBadgeViewHelper().setBadgeVerticalMarginDp(0);
        badgeText.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
        badgeText.getBadgeViewHelper().setBadgeBorderWidthDp(1);

        badgeText.getBadgeViewHelper().setBadgePaddingDp(3);
        badgeText.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#eb4826"));
        // The 10dp side and top padding gives the badge room beside and above the count text.
        badgeText.setPadding(AppUtils.dp2px(10.0F), AppUtils.dp2px(10.0F), AppUtils.dp2px(10.0F), 0);

        LinearLayout.LayoutParams badgeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        llDataContainer.addView(badgeText, badgeLayoutParams);

        descText = new TextView(getContext());
        descText.setTextColor(Color.WHITE);
        descText.setTextSize(13.0F);
        descText.setIncludeFontPadding(false);
        descText.setPadding(0, AppUtils.dp2px(2.0F), 0, AppUtils.dp2px(10.0F));
        LinearLayout.LayoutParams desLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        desLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        llDataContainer.addView(descText,desLayoutParams);

        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(llDataContainer, layoutParams);

        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.UserActiveRecordView);
        String num = ta.getString(1);
        // A missing count attribute goes through setNum, which shows "0".
        setNum(num);
        String desc = ta.getString(0);
        descText.setText(desc);

        ta.recycle();
    }

    public final void setClickListener(final MineFragment clickListener){
        this.clickListener = clickListener;
        // Taps on the stack go to a ClickDispatcher built with this view and the code 21; the
        // fragment is kept in clickListener.
        getChildAt(0).setOnClickListener(new ClickDispatcher(this, 21));
    }

    /** Told when the record (its count and description) is tapped. */
    public interface OnRecordClickListener {
        void onRecordClick(UserActiveRecordView view);
    }

    public final void setOnRecordClickListener(final OnRecordClickListener listener) {
        // Replaces any listener set by setClickListener, because both use the same child view.
        getChildAt(0).setOnClickListener(v -> listener.onRecordClick(this));
    }

    /**
     * Reads the main count text, not the badge. A text that does not parse as an int, such as an
     * empty string, returns 0.
     */
    public int getNum(){
        String text = badgeText.getText().toString();
        int re = 0;
        try{
            re = Integer.parseInt(text);
        }catch (Exception e){
        }
        return re;
    }
    public void setBadgeText(String num){
        // A null or empty value, or "0", hides the badge. A parsed value of 42 shows "42", 150
        // shows "99+", and a value that does not parse, such as "abc", hides the badge.
        if(!TextUtils.isEmpty(num) && !"0".equals(num)){
            try{
                int numV = Integer.parseInt(num);
                badgeText.showTextBadge(numV > 99 ? "99+" : numV + "");
            }catch (Exception e){
                badgeText.hiddenBadge();
            }
        }
        else{
            badgeText.hiddenBadge();
        }
    }

    public void setNum(String num){
        // A null or empty count is shown as "0", so getNum later returns 0 for it.
        if(TextUtils.isEmpty(num)){
            num = "0";
        }
        badgeText.setText(num);
    }
}
