/*
 * Click handler that switches a goods detail row between its tabs through
 * MallMultiItemAdapter.switchTab. It passes along the params map, views and holder it was built
 * with.
 */
package app.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mall.adapter2.MallMultiItemAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.ScaffoldLayout;

import java.util.Map;

public final class ShowMoreClickListener implements View.OnClickListener {

    public final int action;
    public final MallMultiItemAdapter presenter;
    public final Map params;
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final BaseViewHolder helper;
    public final View view;

    public ShowMoreClickListener(MallMultiItemAdapter presenter, Map params, TextView textView, RecyclerView recyclerView, BaseViewHolder helper, View view, int action) {
        this.action = action;
        this.presenter = presenter;
        this.params = params;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.helper = helper;
        this.view = view;

    }

    @Override
    public void onClick(View v) {
        // Action 0 calls ScaffoldLayout.onEvent with a fixed key and opens the "related" tab. Any
        // other action opens "graphic" with no event.
        switch (action) {
            case 0:
                ScaffoldLayout.onEvent("mall_goodsdetails_relevantknowledge");
                presenter.switchTab("related", params, textView, recyclerView, helper, view);
                return;
            default:
                presenter.switchTab("graphic", params, textView, recyclerView, helper, view);
                return;
        }
    }
}
