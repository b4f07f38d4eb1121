/*
 * Shows a popup with a transparent background that holds a four-column grid of TargetModel
 * entries, and sends a tapped entry to the app's common link handler. The constructor stores the
 * context and the list before setContentView, so both are ready when onViewCreated reads them to
 * build the grid and its DirectAdapter. Taps on the close icon or on the background view dismiss
 * the popup. Taps on an item do not dismiss it.
 */
package com.quatenix.dormelix.common.direct;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decoration.GridItemDecoration;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import utils.AppUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DirectPopup extends BasePopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private List<TargetModel> dataList;

    private RecyclerView rv_direct;

    public DirectPopup(Context context, List<TargetModel> dataList) {
        super(context);
        mContext = context;
        this.dataList = dataList;
        setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.direct_popup_layout);

    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        AppUtils.setClickListener(findViewById(R.id.iv_close), this);
        AppUtils.setClickListener(findViewById(R.id.v_bg), this);

        rv_direct = findViewById(R.id.rv_direct);
        rv_direct.setLayoutManager(new GridLayoutManager(mContext, 4));
        int spacing = AppUtils.dpToPx(12.0F);
        // Passes the span count 4 to match the GridLayoutManager, and passes the same 12dp value,
        // converted to pixels, twice as spacing.
        rv_direct.addItemDecoration(new GridItemDecoration(4, spacing, spacing, 0, true));

        DirectAdapter adapter = new DirectAdapter(dataList);
        adapter.setOnItemClickListener(this);
        rv_direct.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close || v.getId() == R.id.v_bg) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The link model is built from target, target_val and title, and the handler is bound to
        // the current top activity rather than to the popup's own context.
        TargetModel item = (TargetModel) adapter.getItem(position);
        FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
    }
}
