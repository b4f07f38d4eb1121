/*
 * Shows the gift catalogue for coin exchange as a two-column grid, a line with the coins already
 * exchanged, and a link to the exchange records screen. threadDataInited builds the GiftListPtr
 * list with a GiftListAdapter and then calls pageReload, which refreshes the list. The list
 * reports the exchanged total back through its callback. When the host is CoinActivity, the
 * fragment also listens to that activity's app bar between resume and pause. Any pending list
 * request is cancelled when the view is destroyed.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import com.google.android.material.appbar.AppBarLayout;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.dormelix.Classes.Mine.coin.CoinActivity;
import com.quatenix.dormelix.Classes.Mine.coin.gift.record.ExchangeRecordFragment;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.welrinix.widget.rv.config.GrideLayoutConfig;

/**
 * <br/>类描述: 金币兑换
 */
public class GiftExchangeFragment extends ProjectBaseFragment implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.tv_exchange_total)
    TextView tv_exchange_total;
    @BindView(R.id.tv_exchange_record)
    TextView tv_exchange_record;
    @BindView(R.id.layout_exchange_record)
    RelativeLayout layout_exchange_record;
    GiftListPtr listPtr;
    private AppBarLayout appBar;

    public static GiftExchangeFragment newInstance() {
        GiftExchangeFragment fragment = new GiftExchangeFragment();
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.coin_gift_exchange;
    }

    @Override
    protected void initView() {
        super.initView();
        // The app bar is only found inside CoinActivity; under any other host appBar stays null
        // and the resume and pause hooks skip it.
        if (getActivity() instanceof CoinActivity) {
            appBar = (AppBarLayout) ((CoinActivity) getActivity()).findViewById(R.id.appbar);
        }
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        tv_exchange_record.setOnClickListener(this);


        GiftListAdapter adapter = new GiftListAdapter(getBaseActivity());
        listPtr = GiftListPtr.setupRecyclerView();
        listPtr.setFragment(this);
        // The callback is set before attach and the first refresh, so the first load already
        // updates the total; it fires only when the response carries exchange_coin.
        listPtr.setRefreshCallback(new GiftListPtr.OnRefreshCion() {
            @Override
            public void onExchangeCoin(String coin) {

                // The coin string is placed into HTML, so only the number is shown in the orange
                // font.
                tv_exchange_total.setText(Html.fromHtml("已兑换<font color='#ff9900'> " + coin + " </font>金币"));
            }
        });
        listPtr.setGridConfig(new GrideLayoutConfig(2));
        listPtr.attach((ParentActivity) getActivity(), adapter);
        listPtr.setPullDownEnabled(false);

        // pageReload dereferences listPtr, so it must run only after listPtr is assigned above.
        pageReload();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_exchange_record:
                ActBundle ab = ActBundle.create(ExchangeRecordFragment.class.getName(), null);
                ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), ab);
                break;
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        listPtr.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // listPtr is only assigned in threadDataInited, so it may still be null if the view is
        // destroyed before data init.
        if (listPtr != null) {
            listPtr.cancelRequest();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Added on each resume and removed on each pause, so the fragment never stays registered
        // twice or while paused.
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }

    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
        }
    }
}
