/*
 * A sort bar for a goods list, with tabs for complex, sales, price and new ordering plus a toggle
 * between list and grid display. sortType indexes SORT_KEYS. Clicks change it, recolour the chosen
 * tab through selectTab and report the key to GoodsListActionListener.onSortChanged; the toggle
 * reports listMode through onListModeChanged. In bar mode 2 the new tab is hidden, and the first
 * tab opens a popup offering the default and latest orders. resetWithMode returns the bar to
 * complex order without notifying the listener.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.MultiListener;
import com.google.gson.JsonArray;
import com.quatenix.dormelix.Classes.mall.category.CategoryHeaderController;
import com.quatenix.dormelix.Classes.mall.category.MallSortOptionPopup;
import com.quatenix.dormelix.R;
import utils.AppUtils;
import util.ColorResUtil;
import res.ProgressBarStyleable;

public class MallSelTitleBar extends LinearLayout implements View.OnClickListener {
     public int barMode = 1;
     public final Context context;
     public int sortType;
     public int listMode;
     public GoodsListActionListener listener;
     public TextView selectedTab;
     public final TextView tabComplex;
     public final TextView tabSales;
     public final TextView tabPrice;
     public final TextView tabNew;
     public final ImageView priceIcon;
     public final ImageView listTypeIcon;
     /**
      * Indexed by sortType: 0 complex, 1 sales, 2 price_asc, 3 price_desc, 4 is_new.
      */
     public static final String[] SORT_KEYS = new String[]{"complex", "sales", "price_asc", "price_desc", "is_new"};

    public MallSelTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.MallSelTitleBar);
        // Defaults to mode 1; mode 2 turns the first tab into the popup-driven default/latest
        // selector.
        this.barMode = typedArray.getInt(0, 1);
        typedArray.recycle();
        View view = View.inflate(context, R.layout.layout_mall_sel_title_bar, this);
        this.tabComplex = view.findViewById(R.id.tv_bar_1);
        this.tabSales = view.findViewById(R.id.tv_bar_2);
        this.tabPrice = view.findViewById(R.id.tv_bar_3);
        this.tabNew = view.findViewById(R.id.tv_bar_4);
        this.priceIcon = view.findViewById(R.id.img_price);
        this.listTypeIcon = view.findViewById(R.id.img_mall_list_show_type);
        this.tabComplex.setOnClickListener(this);
        this.tabSales.setOnClickListener(this);
        this.tabNew.setOnClickListener(this);
        view.findViewById(R.id.layout_price).setOnClickListener(this);
        view.findViewById(R.id.layout_mall_type).setOnClickListener(this);
        if(this.barMode == 2){
            this.tabNew.setVisibility(View.GONE);
            ColorResUtil.setRightDrawable(tabComplex, R.drawable.mall_list_filter_arrow_down);
        }
        // Starts in complex order with the list icon; no listener is set yet, and none would be
        // called.
        this.resetWithMode(0);
    }

    /**
     * Every call in this class passes 0, 1 or 4, so it always shows the neutral price icon and
     * clears any direction left by the price tab.
     */
    private void setImgPrice(int priceFilter) {
        if(priceFilter == 2) {
            this.priceIcon.setImageResource(R.drawable.ic_price_des);
        } else if(priceFilter == 3) {
            this.priceIcon.setImageResource(R.drawable.ic_price_as);
        } else {
            this.priceIcon.setImageResource(R.drawable.ic_price_normal);
        }
    }

    public final void resetWithMode(int listMode) {
        // sortType is reset before selectTab, so in mode 2 the first tab gets the checked down
        // arrow.
        this.sortType = 0;
        this.listMode = listMode;
        this.selectTab(this.tabComplex, false);
        this.setImgPrice(this.sortType);
        if(listMode == 0) {
            this.listTypeIcon.setImageResource(R.drawable.ic_mall_list);
        } else {
            this.listTypeIcon.setImageResource(R.drawable.ic_mall_gride);
        }
    }

    public final void selectTab(@NonNull TextView view, boolean fromClick) {
        if (this.selectedTab != null) {
            this.selectedTab.setTextColor(this.context.getResources().getColor(R.color.C333333));
        }

        this.selectedTab = view;
        view.setTextColor(Color.parseColor("#06a3f9"));
        // In mode 2 the first tab's arrow is the checked one while the order is complex or new,
        // which are the two orders that tab stands for, and the unchecked one otherwise.
        if(this.barMode == 2) {
            if(this.sortType != 0 && this.sortType != 4) {
                ColorResUtil.setRightDrawable(this.tabComplex, R.drawable.mall_list_filter_arrow_down_unchecked);
            } else {
                ColorResUtil.setRightDrawable(this.tabComplex, R.drawable.mall_list_filter_arrow_down);
            }
        }

        // Only clicks notify, using the current sortType, so callers must set sortType before
        // calling this.
        if (this.listener != null && fromClick) {
            this.listener.onSortChanged(SORT_KEYS[this.sortType]);
        }

    }


    @Override
    public final void onClick(@NonNull View view) {
        switch (view.getId()){
            case R.id.tv_bar_1:
                if (this.barMode == 2) {
                    // Called while sortType still holds the old value, so coming from sales or
                    // price it first draws the unchecked arrow; the branch below corrects it.
                    this.selectTab(this.tabComplex, false);
                    this.setImgPrice(0);
                    // 当前不是综合或最新排序时，按文字恢复为综合或最新排序
                    if(this.sortType != 0 && this.sortType != 4) {
                        // Example: after a price sort (2), a tap on a tab whose label is not the
                        // complex label restores 4 and reports "is_new".
                        if ("综合".equals(tabComplex.getText().toString())) {
                            this.sortType = 0;
                        } else {
                            this.sortType = 4;
                        }

                        ColorResUtil.setRightDrawable(this.tabComplex, R.drawable.mall_list_filter_arrow_down);
                        if (this.listener != null) {
                            this.listener.onSortChanged(SORT_KEYS[this.sortType]);
                        }
                    } else {
                        // When the order is already complex or new, the tap opens the popup
                        // instead, with the arrow flipped up and the popup shown below this bar.
                        ColorResUtil.setRightDrawable(this.tabComplex, R.drawable.mall_list_filter_arrow_up);
                        MallSortOptionPopup mallSortOptionPopup = new MallSortOptionPopup(AppUtils.getTopActivity());
                        mallSortOptionPopup.setPopupGravity(Gravity.BOTTOM);
                        mallSortOptionPopup.setBackgroundColor(Color.TRANSPARENT);
                        mallSortOptionPopup.setContentView(R.layout.layout_mall_sel_sort_popup_layout);

                        String selText = this.tabComplex.getText().toString();
                        // The popup entry whose label matches the tab's current text is
                        // highlighted and shows its check icon; the other entry is greyed out.
                        if(mallSortOptionPopup.defaultSortView.getLeftString().equals(selText)){
                            mallSortOptionPopup.defaultSortView.getLeftTextView().setTextColor(Color.parseColor("#3997FF"));
                            mallSortOptionPopup.defaultSortView.getRightIconIV().setVisibility(View.VISIBLE);
                            mallSortOptionPopup.latestSortView.getLeftTextView().setTextColor(Color.parseColor("#333333"));
                            mallSortOptionPopup.latestSortView.getRightIconIV().setVisibility(View.GONE);
                        } else {
                            mallSortOptionPopup.latestSortView.getLeftTextView().setTextColor(Color.parseColor("#3997FF"));
                            mallSortOptionPopup.latestSortView.getRightIconIV().setVisibility(View.VISIBLE);
                            mallSortOptionPopup.defaultSortView.getLeftTextView().setTextColor(Color.parseColor("#333333"));
                            mallSortOptionPopup.defaultSortView.getRightIconIV().setVisibility(View.GONE);
                        }
                        mallSortOptionPopup.listener = new MultiListener(this,26);
                        mallSortOptionPopup.setOnDismissListener(new PopupDismissListener(this)).showPopupWindow(this);
                    }
                } else if (this.sortType != 0) {
                    this.sortType = 0;
                    this.selectTab(this.tabComplex, true);
                    this.setImgPrice(this.sortType);
                }
                break;
            case R.id.tv_bar_2:
                if (this.sortType != 1) {
                    this.sortType = 1;
                    this.selectTab(this.tabSales, true);
                    this.setImgPrice(this.sortType);
                }
                break;
            case R.id.tv_bar_4:
                if (this.sortType != 4) {
                    this.sortType = 4;
                    this.selectTab(this.tabNew, true);
                    this.setImgPrice(this.sortType);
                }
                break;
            case R.id.layout_price:
                // The first tap from any other order sets 2 (price_asc) with ic_price_as, the next
                // sets 3 (price_desc) with ic_price_des, and later taps keep alternating; every
                // tap notifies.
                if (this.sortType == 2) {
                    this.sortType = 3;
                    this.priceIcon.setImageResource(R.drawable.ic_price_des);
                } else {
                    this.sortType = 2;
                    this.priceIcon.setImageResource(R.drawable.ic_price_as);
                }

                this.selectTab(this.tabPrice, true);
                break;
            case R.id.layout_mall_type:
                // Toggles 0 and 1: mode 0 shows the list icon and mode 1 the grid icon. The
                // listener is told on every tap.
                if (this.listMode == 0) {
                    this.listTypeIcon.setImageResource(R.drawable.ic_mall_gride);
                    this.listMode = 1;
                } else {
                    this.listTypeIcon.setImageResource(R.drawable.ic_mall_list);
                    this.listMode = 0;
                }

                if (this.listener != null) {
                    this.listener.onListModeChanged(this.listMode);
                }
                break;
       }
    }

    /**
     * The list's filter groups arrived with a result: the filter bar under this sort bar shows only when there are any.
     */
    public void updateCateTagsData(JsonArray cateGroupTags, CategoryHeaderController controller) {
        // A null array counts as empty; the controller must not be null.
        controller.filterView.setVisibility(cateGroupTags != null && cateGroupTags.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setListerner(GoodsListActionListener listener) {
        this.listener = listener;
    }
}
