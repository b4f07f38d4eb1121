/*
 * Binds each GiftRecordModel into the coin_gift_exchange_record_item layout, showing its thumbnail
 * image, title and status text. Rows register no child click listeners, so RecordPtr's child click
 * handler receives nothing from them.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift.record;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class RecordAdapter extends CommonBGARvAdapter {

    private SimpleDraweeView giftImageView;
    private TextView giftNameView;
    private TextView exchangeStateView;

    public RecordAdapter(Context context) {
        super(context, R.layout.coin_gift_exchange_record_item);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, HAModel haModel) {
        // The three views are looked up again on every bind, so the fields only ever hold the
        // views of the row bound last. The item is cast to GiftRecordModel, so the list must
        // contain only that type, which RecordPtr's parsing supplies.
        giftImageView = (SimpleDraweeView) bgaViewHolderHelper.getView(R.id.gift_img);
        giftNameView = (TextView) bgaViewHolderHelper.getView(R.id.tv_gift_name);
        exchangeStateView = (TextView) bgaViewHolderHelper.getView(R.id.tv_exchange_state);

        GiftRecordModel model = (GiftRecordModel) haModel;
        giftImageView.setImageURI(Uri.parse(model.thumb));
        giftNameView.setText(model.title);
        exchangeStateView.setText(model.status_text);

    }
}
