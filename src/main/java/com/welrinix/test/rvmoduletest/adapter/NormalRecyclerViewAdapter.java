/*
 * Binds CateModel items to the rvm_test_item_normal row layout for a RecyclerView, writing each
 * model's title and detail into two text views. It registers the row's delete view for item-child
 * clicks, so a tap on delete can be told apart from a tap on the row.
 */
package com.welrinix.test.rvmoduletest.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.dormelix.R;
import com.welrinix.test.rvmoduletest.model.CateModel;

public class NormalRecyclerViewAdapter extends BGARecyclerViewAdapter<CateModel> {

    public NormalRecyclerViewAdapter(Context context) {
        super(context, R.layout.rvm_test_item_normal);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Registers the delete view as a clickable child, so its taps reach the adapter's
        // item-child click listener rather than counting as a row click.
        helper.setItemChildClickListener(R.id.tv_item_normal_delete);
        helper.d(R.id.tv_item_normal_delete);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, CateModel model) {
        // Runs for each bound position; the chained setText calls fill the title and detail views
        // from the model's getters.
        helper.setText(R.id.tv_item_normal_title, model.getTitle())
                .setText(R.id.tv_item_normal_detail, model.getDetail());
    }

}
