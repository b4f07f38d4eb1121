/*
 * Connects CoinExchangeVerifyFragment to its layout. The constructor finds the eight display views
 * by id, assigns them to the fragment, and wires the confirm view to clickText through a
 * debouncing click listener that drops a click arriving before clicks are re-enabled after the
 * previous one. unbind nulls those fields, detaches the listener and drops the binding's reference
 * to the confirm view.
 */
package com.quatenix.dormelix.Classes.Mine.coin.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class CoinExchangeVerifyFragment_ViewBinding<T extends CoinExchangeVerifyFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Held only so unbind can remove its listener, since no fragment field refers to the confirm
     * view.
     */
    private View marketVerifyView;

    public CoinExchangeVerifyFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.giftThumb = Utils.findRequiredViewAsType(source, R.id.gift_thumb, "field 'giftThumb'", SimpleDraweeView.class);
        target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
        target.giftScore = Utils.findRequiredViewAsType(source, R.id.gift_score, "field 'giftScore'", TextView.class);
        target.marketDhsl = Utils.findRequiredViewAsType(source, R.id.market_dhsl, "field 'marketDhsl'", TextView.class);
        target.giftTotalScore = Utils.findRequiredViewAsType(source, R.id.gift_total_score, "field 'giftTotalScore'", TextView.class);
        target.marketReceiveUser = Utils.findRequiredViewAsType(source, R.id.market_receive_user, "field 'marketReceiveUser'", TextView.class);
        target.marketTelPhone = Utils.findRequiredViewAsType(source, R.id.market_tel_phone, "field 'marketTelPhone'", TextView.class);
        target.marketReceiveAddress = Utils.findRequiredViewAsType(source, R.id.market_receive_address, "field 'marketReceiveAddress'", TextView.class);
        // Found without a cast because the fragment keeps no field for this view, only its click
        // handler.
        View view = Utils.findRequiredView(source, R.id.market_verify_id, "method 'clickText'");
        marketVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickText(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.giftThumb = null;
        target.giftTitle = null;
        target.giftScore = null;
        target.marketDhsl = null;
        target.giftTotalScore = null;
        target.marketReceiveUser = null;
        target.marketTelPhone = null;
        target.marketReceiveAddress = null;

        // Detaching the listener stops the confirm view from calling clickText on the fragment
        // after unbind.
        marketVerifyView.setOnClickListener(null);
        marketVerifyView = null;
    }
}
