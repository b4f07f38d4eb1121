/*
 * Bottom bar of the goods detail page with add-to-cart, buy-now and subscribe-notice buttons. The
 * constructor inflates one layout holding all three and adds it to fill this view. setButtonData
 * walks the BuyButton entries and matches each action against GoodsDetailBottomButtonAction. For
 * the matching button it sets visibility, label, enabled state, fill color and a
 * BottomButtonClickListener tagged 0, 1 or 2. The listener from setOnButtonClickListener is kept
 * in a public field, and this class never calls it itself.
 */
package com.quatenix.dormelix.Classes.mall.goods.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.Classes.plaza.module.BuyButton;
import com.quatenix.dormelix.R;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;

import zf.BottomButtonClickListener;
import app.page.DetailPageListener;

public class GoodsDetailBottomButtons extends LinearLayout {
    public final ShapeTextView addCartButton;
    public final ShapeTextView buyNowButton;
    public final ShapeTextView subNoticeButton;
    public DetailPageListener onButtonClickListener;

    public GoodsDetailBottomButtons(Context context, @Nullable AttributeSet attps) {
        super(context, attps, -1);

        // Inflated with a null parent, so the explicit MATCH_PARENT params below decide its size
        // inside this layout.
        View buttonItem = inflate(context, R.layout.goods_detail_botton_button_item, null);
        addCartButton = buttonItem.findViewById(R.id.btn_add_cart);
        buyNowButton = buttonItem.findViewById(R.id.btn_buy_now);
        subNoticeButton = buttonItem.findViewById(R.id.btn_sub_notice);
        addView(buttonItem, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    /**
     * Changes only the enabled state; visibility, color and listener stay as setButtonData left
     * them.
     */
    public void setAddCartBtnEnabled(boolean isClick) {
        if (addCartButton != null) {
            addCartButton.setEnabled(isClick);
        }
    }


    public void setButtonData(List<BuyButton> butonInfos) {
        // Null or empty input leaves every button as it was.
        if (butonInfos == null || butonInfos.size() == 0) {
            return;
        }

        for (int i = 0; i < butonInfos.size(); i++) {
            BuyButton button = butonInfos.get(i);
            // A null entry ends the whole method, so entries after it are not applied.
            if (button == null) {
                return;
            }

            // This loop never hides a button whose action is missing from the list, and it skips
            // unknown actions. If an action repeats, the later entry overwrites the earlier one's
            // text, state and listener.
            if (TextUtils.equals(button.getAction(), GoodsDetailBottomButtonAction.ADD_CART)) {
                addCartButton.setVisibility(View.VISIBLE);
                addCartButton.setText(button.getName());
                // Only is_click 2 enables the button; any other value disables it.
                addCartButton.setEnabled(button.is_click() == 2);
                addCartButton.setOnClickListener(new BottomButtonClickListener(this, button, 0));
                ShapeBuilder shapeBuilder = addCartButton.getShapeBuilder();
                // is_gray 1 gives the colored fill, and any other value gives the gray #cccccc
                // fill.
                shapeBuilder.setShapeSolidColor(button.is_gray() == 1 ? Color.parseColor("#ffc900")
                        : Color.parseColor("#cccccc"));
                shapeBuilder.into(addCartButton);
            } else if (TextUtils.equals(button.getAction(), GoodsDetailBottomButtonAction.BUY_NOW)) {
                buyNowButton.setVisibility(View.VISIBLE);
                buyNowButton.setText(button.getName());
                buyNowButton.setEnabled(button.is_click() == 2);
                buyNowButton.setOnClickListener(new BottomButtonClickListener(this, button, 1));
                ShapeBuilder shapeBuilder1 = buyNowButton.getShapeBuilder();
                shapeBuilder1.setShapeSolidColor(button.is_gray() == 1 ? Color.parseColor("#ff6d00")
                        : Color.parseColor("#cccccc"));
                shapeBuilder1.into(buyNowButton);
            } else if (TextUtils.equals(button.getAction(), GoodsDetailBottomButtonAction.SUB_NOTICE)) {
                subNoticeButton.setVisibility(View.VISIBLE);
                subNoticeButton.setText(button.getName());
                subNoticeButton.setEnabled(button.is_click() == 2);
                subNoticeButton.setOnClickListener(new BottomButtonClickListener(this, button, 2));
                ShapeBuilder shapeBuilder2 = subNoticeButton.getShapeBuilder();
                // Both branches give the same gray, so this button's fill does not depend on
                // is_gray.
                shapeBuilder2.setShapeSolidColor(button.is_gray() == 1 ? Color.parseColor("#cccccc")
                        : Color.parseColor("#cccccc"));
                shapeBuilder2.into(subNoticeButton);
            }
        }


    }

    public void setOnButtonClickListener(DetailPageListener listener) {
        this.onButtonClickListener = listener;
    }

}
