/*
 * Renders goods services as a vertical stack of inflated rows inside a FrameLayout. Padding,
 * background colour and the visibility of the example button are read once from XML attributes in
 * the constructor and then applied to every row. Each call to fillServices rebuilds the stack from
 * scratch and fills each row's name, description and button text from its item. It also gives each
 * row a single-click listener built from this view, the item, the goods id and the activity.
 */
package com.quatenix.dormelix.Classes.mall.goods.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsServiceItemModel;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import f.ServiceItemClickListener;

import java.util.List;

import res.ProgressBarStyleable;

public class GoodsServiceView extends FrameLayout {
    /**
     * The only child of this layout; all service rows are added here.
     */
    public final LinearLayout container;
    public final int paddingLeft;
    public final int paddingRight;
    public final int backgroundColor;

    public boolean showExample = false;

    public GoodsServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        // Attributes are read by index from the FreeBiesView styleable: 0 is the background
        // (default white), 2 and 3 are the left and right padding (default 16 dp), and 4 is
        // showExample (default false).
        TypedArray array = context.obtainStyledAttributes(attrs, ProgressBarStyleable.FreeBiesView);
        paddingLeft = (int) array.getDimension(2, AppUtils.dp2px(16.0F));
        paddingRight = (int) array.getDimension(3, AppUtils.dp2px(16.0F));
        backgroundColor = array.getColor(0, Color.WHITE);
        showExample = array.getBoolean(4, false);
        array.recycle();
    }

    public final void fillServices(String goodsId, List services, Activity activity) {
        // Cleared first so that repeated calls replace the rows rather than append to them; a null
        // or empty list leaves the view empty.
        container.removeAllViews();
        if (services == null || services.isEmpty()) {
            return;
        }
        for (int i = 0; i < services.size(); i++) {
            GoodsServiceItemModel s = (GoodsServiceItemModel) services.get(i);
            // A null item ends the whole fill, so rows before it stay and none after it are added;
            // [a, null, b] shows only a.
            if (s == null) {
                return;
            }
            // Inflated with attachToRoot false, so the row is added explicitly at the end of the
            // iteration.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_service_item, container, false);
            view.setBackgroundColor(backgroundColor);
            LinearLayout linearLayout = view.findViewById(R.id.ll_service_item);
            linearLayout.setPadding(paddingLeft, 0, paddingRight, 0);
            TextView serviceName = view.findViewById(R.id.tv_service_name);
            // A null or empty name leaves the layout's own text in place; the description below is
            // handled the same way.
            if (!TextUtils.isEmpty(s.name)) {
                serviceName.setText(s.name);
            }
            TextView serviceDesc = view.findViewById(R.id.tv_service_desc);
            if (!TextUtils.isEmpty(s.desc)) {
                serviceDesc.setText(s.desc);
            }

            TextView viewExample = view.findViewById(R.id.tv_view_example);
            // Visibility depends only on showExample, so the text and colour below are still set
            // while the view is hidden.
            viewExample.setVisibility(showExample ? VISIBLE : GONE);
            if (!TextUtils.isEmpty(s.button_text)) {
                // The colour is applied only when it starts with "#"; Color.parseColor still
                // throws IllegalArgumentException if the rest is not a valid colour.
                if (!TextUtils.isEmpty(s.button_color) && s.button_color.startsWith("#")) {
                    viewExample.setTextColor(Color.parseColor(s.button_color));
                }
                viewExample.setText(s.button_text);
            }
            // Each row gets its own listener carrying that row's item.
            AppUtils.setSingleClickListener(view, new ServiceItemClickListener(this, s, goodsId, activity));
            container.addView(view);
        }
    }
}
