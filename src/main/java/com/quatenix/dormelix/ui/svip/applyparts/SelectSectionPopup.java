/*
 * Bottom sheet for choosing from a list of sections, built the same way as the parts popup. It
 * uses the same layout, the same slide animations from the bottom and the same height cap and
 * dividers. It differs in three ways: the list uses MultiTypeAdapter with type 9, the data is set
 * after the click listener, and item taps go to AvatarPickParams. Closing is routed through
 * ClickDispatcher.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.video.ClickDispatcher;

import app.dispatch.AvatarPickParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import divider.DividerBuilder;
import utils.AppUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SelectSectionPopup extends BasePopupWindow {
    /**
     * Text placed in tv_title when the view is created.
     */
    public final String title = "请选择配节型号";
    public ApplyPartsHolder presenter;
    /**
     * Set on the adapter in onViewCreated with setNewData, so the elements must be in the form
     * that MultiTypeAdapter type 9 binds.
     */
    public final ArrayList sections;
    public final ApplyPartsActivity activity;

    public SelectSectionPopup(ApplyPartsActivity event, ArrayList sections) {
        super(event);
        this.sections = sections;
        this.activity = event;

        setPopupGravity(Gravity.BOTTOM);
        setContentView(R.layout.svip_apply_parts_popup_layout);
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);

        ((TextView) this.findViewById(R.id.tv_title)).setText(this.title);
        this.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 19));
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) this.findViewById(R.id.mhrv);
        // Caps the list at 55% of the screen height. On a 1600 px screen that is (int)(1600 ×
        // 0.55) = 880 px.
        recyclerView.setMaxHeight((int) ((double) AppUtils.getScreenHeight() * 0.55D));
        // The activity is the context here, unlike getContext() in the parts popup.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        DividerBuilder builder = new DividerBuilder(activity, 0);
        builder.setColor(Color.parseColor("#F3F3F3"));
        builder.setThickness(1);
        recyclerView.addItemDecoration(builder.build());
        // The adapter starts with no data. The section list is attached by setNewData below.
        BaseQuickAdapter adapter = new MultiTypeAdapter(R.layout.svip_apply_parts_popup_recycle_item, 9, null);
        adapter.setOnItemClickListener(new AvatarPickParams(this, 27));
        // This supplies the adapter's data after the listener is set and before the adapter is
        // attached to the view.
        adapter.setNewData(sections);
        recyclerView.setAdapter(adapter);
    }
}
