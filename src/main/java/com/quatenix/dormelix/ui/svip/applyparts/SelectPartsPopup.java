/*
 * Bottom sheet that lists the given items under a fixed heading and slides in and out from the
 * bottom edge. onViewCreated fills the title and wires the close button to ClickDispatcher. It
 * then sets up a height-capped list with thin dividers and fills it with SurveySelectAdapter in
 * map mode. The result is that each item is shown by its "name" entry in the accent color, and
 * taps go to r_2.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.ClickDispatcher;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.survey.select.SurveySelectAdapter;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import divider.DividerBuilder;
import utils.AppUtils;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SelectPartsPopup extends BasePopupWindow {
    /**
     * Text placed in tv_title when the view is created.
     */
    public final String title = "请选择快递";
    public ApplyPartsHolder presenter;
    /**
     * Handed straight to the adapter in type 1, so each element must be a Map with a "name" entry.
     */
    public final ArrayList parts;
    /**
     * Passed to the adapter as highlightColor, where it colors each item's text.
     */
    public final String accentColor = "#FF6D00";
    public final ApplyPartsActivity activity;

    public SelectPartsPopup(ApplyPartsActivity activity, ArrayList parts) {
        super(activity);
        this.parts = parts;
        this.activity = activity;

        // Gravity is set before the content view, so the sheet is anchored to the bottom of the
        // screen.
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
        this.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 18));
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) this.findViewById(R.id.mhrv);
        // Caps the list at 55% of the screen height. On a 2000 px screen that is (int)(2000 ×
        // 0.55) = 1100 px, and longer lists scroll inside that height.
        recyclerView.setMaxHeight((int) ((double) AppUtils.getScreenHeight() * 0.55D));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerBuilder builder = new DividerBuilder(activity, 0);
        builder.setColor(Color.parseColor("#F3F3F3"));
        // Together with the color above, this gives a 1-unit light gray line between rows.
        builder.setThickness(1);
        recyclerView.addItemDecoration(builder.build());
        // Type 1 sends rows through the adapter's map branch, which reads "name".
        SurveySelectAdapter adapter = new SurveySelectAdapter(R.layout.svip_apply_parts_popup_recycle_item, 1, parts);
        adapter.highlightColor = accentColor;
        adapter.setOnItemClickListener(new r_2(this, 22));
        recyclerView.setAdapter(adapter);
    }
}
