/*
 * Shows a list of goods services in a popup that slides up from the bottom and slides back down on
 * dismiss. The constructor sets gravity, outside-tap dismissal and the layout. onViewCreated then
 * looks up the views, caps the list height and binds the given list to a MultiTypeAdapter. The
 * close and finish buttons both just dismiss the popup.
 */
package com.quatenix.dormelix.Classes.mall.goods.service;

import app.adapter.MultiTypeAdapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import utils.AppUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class GoodsServicePopup extends BasePopupWindow implements View.OnClickListener {
    public final List services;

    public ImageView closeButton;
    public TextView finishButton;
    public TextView titleView;
    public MaxHeightRecyclerView recyclerView;

    public GoodsServicePopup(Context context, List services) {
        super(context);
        this.services = services;
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(true);
        // Keep the services assignment above this call, because onViewCreated reads services when
        // it binds the adapter.
        setContentView(R.layout.mall_goods_service_popup_layout);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        closeButton = findViewById(R.id.goods_service_close);
        finishButton = findViewById(R.id.tv_service_finish);
        recyclerView = findViewById(R.id.goods_service_recycle);
        titleView = findViewById(R.id.tv_service_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Caps the list at 67% of screen height; a 1600 px screen gives 1072 px, and the cast
        // drops any fraction.
        recyclerView.setMaxHeight((int) (AppUtils.getScreenHeight() * 0.67));
        // Every service row uses this one item layout, and the list is passed as given, with no
        // null filtering.
        MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.mall_goods_service_item_layout, 26, services);
        recyclerView.setAdapter(adapter);
        // Clicks on close and finish are debounced over 1000 ms and routed to onClick here.
        AppUtils.applyDebouncing(new View[]{closeButton, finishButton}, false, 1000L, this);
    }

    @Override
    public void onClick(View v) {
        // Only these two views are registered, so any other view reaching this method is ignored.
        if (v == closeButton || v == finishButton) {
            dismiss();
        }
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }
}
