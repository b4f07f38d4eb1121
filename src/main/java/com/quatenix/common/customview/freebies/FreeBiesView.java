/*
 * Renders a list of gift entries as stacked rows inside one white vertical container that fills
 * the width. The constructor reads padding, row background and badge style from layout attributes.
 * Each load call clears the container and inflates one row per model, using those values. The
 * badge next to each row is drawn either as an outlined or as a filled rounded rectangle, chosen
 * by itemStyle.
 */
package com.quatenix.common.customview.freebies;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import java.util.List;

import res.ProgressBarStyleable;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.helper.ShapeType;

public class FreeBiesView extends FrameLayout {

    private int itemPaddingLeft, itemPaddingRight;
    /**
     * Single child of this frame; every row is added here, and load empties it first.
     */
    private LinearLayout container;
    private int itemBackGroundColor;
    private String clickAgent;
    private int itemHeight;
    private int itemStyle;//默认0：描边样式，其他：填充样式

    public FreeBiesView(Context context) {
        this(context, null);
    }

    public FreeBiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.parseColor("#ffffff"));
        addView(container);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.FreeBiesView);
        // Styleable indices: 2 and 3 are left and right padding (16dp default), 0 is the row
        // colour (white default), 1 is the height (29dp default) and 5 is the badge style.
        itemPaddingLeft = (int) (typedArray.getDimension(2, AppUtils.dp2px(16.0f)));
        itemPaddingRight = (int) (typedArray.getDimension(3, AppUtils.dp2px(16.0f)));
        itemBackGroundColor = typedArray.getColor(0, Color.WHITE);
        itemHeight= (int) typedArray.getDimension(1,AppUtils.dp2px(29.0f));
        itemStyle=typedArray.getInt(5, 0);
        typedArray.recycle();
    }

    /**
     * Delegates with showWhenEmpty set to true.
     */
    public void load(Activity activity, List<FreeBiesModel> list) {
        load(activity, list, true);
    }

    /**
     * Delegates with a null activity.
     */
    public void load(List<FreeBiesModel> list) {
        load(null, list);
    }

    /**
     * 设置列表数据
     *
     * @param activity
     * @param list
     */
    public void load(Activity activity, List<FreeBiesModel> list, boolean showWhenEmpty) {
        // Clearing first makes each call replace the previous rows, so a null or empty list leaves
        // the view with no rows.
        container.removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final FreeBiesModel model = list.get(i);
            // A null element ends the whole load. Rows built before it stay, and all later
            // elements are skipped; for example, in [a, null, b] only a is shown.
            if (model == null) {
                return;
            }
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.widget_freebies_item, container, false);
            itemView.setBackgroundColor(itemBackGroundColor);
            RelativeLayout rlContainer = itemView.findViewById(R.id.rl_freebies_item);
            rlContainer.setPadding(itemPaddingLeft, 0, itemPaddingRight, 0);
            TextView tvName = itemView.findViewById(R.id.tv_freebies_name);
            tvName.setText(model.title);
            TextView tvNum = itemView.findViewById(R.id.tv_freebies_num);
            // An empty or null num leaves the text the layout already has.
            if (!TextUtils.isEmpty(model.num)) {
                tvNum.setText(model.num);
            }
            ShapeTextView tvStyle = itemView.findViewById(R.id.tv_freebies_hine);
            // Style 0 draws a 0.5dp orange outline with 2dp corners. Any other value fills with
            // the same orange hue at alpha 0x1A, about 10% opacity. The text colour is the same in
            // both cases.
            if(itemStyle==0){
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setShapeType(ShapeType.RECTANGLE);
                shapeBuilder.setShapeStrokeWidth(AppUtils.dp2px(0.5f));
                shapeBuilder.setShapeStrokeColor(0xFFFF6D00);
                shapeBuilder.setShapeCornersRadius(AppUtils.dp2px(2.0f));
                shapeBuilder.into(tvStyle);
                tvStyle.setTextColor(0xFFFF6D00);
            }else{
                ShapeBuilder shapeBuilder = new ShapeBuilder();
                shapeBuilder.setShapeType(ShapeType.RECTANGLE);
                shapeBuilder.setShapeSolidColor(0x1AFF9000);
                shapeBuilder.setShapeCornersRadius(AppUtils.dp2px(2.0f));
                shapeBuilder.into(tvStyle);
                tvStyle.setTextColor(0xFFFF6D00);
            }
            tvStyle.setText(model.icon_text);
            TextView tvDescription = itemView.findViewById(R.id.tv_freebies_type);
            tvDescription.setText(model.model);
            container.addView(itemView);
        }
    }

    public void setClickAgent(String clickAgent) {
        this.clickAgent = clickAgent;
    }
}
