/*
 * RecyclerView adapter that shows search history strings. Each string goes into the tv_his_text
 * view of one search_his_content_recycle_item row. The list passed to the base adapter starts as
 * null, so items are supplied later.
 */
package com.quatenix.dormelix.common.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.search_his_content_recycle_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_his_text, item);
    }
}
