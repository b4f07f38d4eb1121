/*
 * Builds the category label popup once its content view exists. The close icon is turned half a
 * turn and given a click listener, and a four-column grid lists the store categories from the
 * app's init configuration, with selectedCate passed to the adapter. The close click and the label
 * clicks both go back through dispatchers bound to this popup, with codes 9 and 10.
 */
package com.quatenix.dormelix.ui.mall.cate.label;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;

import utils.AppUtils;

import app.dormelix.click.ActionClickListener;

import decoration.GridItemDecoration;

import config.AppConstants;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GoodsCateLabelPopup extends BasePopupWindow {

    public CallbackDispatcher labelAdapter;

    public static final int DEFAULT_INDEX = 0;

    public ImageView closeIcon;
    public RecyclerView labelList;

    /**
     * Read only in onViewCreated, so it must be set before the content view is created to reach
     * the adapter.
     */
    public String selectedCate;

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        closeIcon = findViewById(R.id.iv_close);
        // Rotates around the icon's own centre over 500 ms; fillAfter keeps it at 180 degrees when
        // the animation ends instead of snapping back to 0.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);
        closeIcon.startAnimation(rotateAnimation);
        AppUtils.setOnClick(closeIcon, new ActionClickListener(this, 9));

        labelList = findViewById(R.id.rv_label);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        labelList.setLayoutManager(layoutManager);

        // 12 dp converted to pixels for the current density, used as the grid gap.
        int padding = AppUtils.dp2px(12);
        GridItemDecoration itemDecoration = new GridItemDecoration(padding, true, 2);
        // No trailing item goes without offsets, so the last row gets the same 12 dp gaps as the
        // rest.
        itemDecoration.trailingCount = 0;

        labelList.addItemDecoration(itemDecoration);
        String configName = AppConstants.CONFIG_NAME;
        // Categories come from the store section of the app-wide init info model.
        List<InitInfoConfigModel.Store.Cate> cates = AppInitConfig.getInitInfoModel().getStore().getCates();
        CateLabelAdapter cateLabelAdapter = new CateLabelAdapter(
                cates,
                selectedCate);
        cateLabelAdapter.setOnItemClickListener(new CallbackDispatcher(this, 10));
        labelList.setAdapter(cateLabelAdapter);
    }

    public GoodsCateLabelPopup(Context context) {
        super(context);
    }

}
