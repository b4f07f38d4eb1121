/*
 * Shows a paged list of gift exchange records. threadDataInited builds a RecordAdapter and a
 * RecordPtr, binds them to the host activity, then loads the first page through pageReload. Later
 * reloads call refresh on the same RecordPtr, and destroying the lazy view cancels its pending
 * request. So threadDataInited must run before either of those.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift.record;

import android.view.View;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class ExchangeRecordFragment extends ProjectBaseFragment {

    RecordPtr recordPtr;

    protected int getContentLayout() {
        return R.layout.coin_gift_exchange_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle(R.string.exchange_record);
        displayRightBtn1(View.GONE);

        if (multiStateView != null) {
            // Replaces the empty-state text with a message saying there are no exchange records
            // yet. This is skipped when the base class supplied no multiStateView.
            TextView tvNoMore = (TextView) multiStateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.no_more_date);
            tvNoMore.setText("暂无兑换记录");
        }
    }

    protected void threadDataInited() {
        super.threadDataInited();
        RecordAdapter pageAdapter = new RecordAdapter(getBaseActivity());
        recordPtr = recordPtr.setupRecyclerView();
        recordPtr.setFragment(this);
        recordPtr.attach((ParentActivity) getActivity(), pageAdapter);
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        recordPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        recordPtr.cancelRequest();
    }
}
